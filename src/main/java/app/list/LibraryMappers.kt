package app.list

import com.bradalix.pixel.App
import com.bradalix.pixel.common.model.response.LibraryResponse
import app.media.JsonHelper
import io.reactivex.rxjava3.functions.Function
import java.io.File

/**
 * The library as last loaded from the server is kept in files/library, for starts without a
 * network.
 */
object LibraryMappers {
    val libraryFile: File get() = File(App.instance!!.filesDir, "library")

    /** Reads the kept library; throws (an error for the subscriber) when none was kept yet. */
    @JvmField
    val OFFLINE = Function<String, LibraryResponse> {
        JsonHelper.gson.fromJson(libraryFile.readText(), LibraryResponse::class.java)
    }
}
