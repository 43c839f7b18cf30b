/*
 * Handles the server's library answer: no payload reports failure; otherwise the library goes to
 * WindowHelper.library and, as JSON, to the file LibraryMappers.OFFLINE reads, and then success is
 * reported.
 */
package app.list

import app.dispatch.WindowHelper
import app.media.JsonHelper
import com.bradalix.pixel.common.http.BaseResponse
import com.bradalix.pixel.common.model.response.LibraryResponse
import io.reactivex.rxjava3.functions.Consumer

/**
 * The server's library: kept in memory and in files/library, then the fragment is told.
 */
class LibraryResultConsumer(private val callback: LibraryCallback) : Consumer<BaseResponse<LibraryResponse>> {
    override fun accept(response: BaseResponse<LibraryResponse>) {
        val library = response.data
        if (library == null) {
            callback.onLoadComplete(false)
            return
        }
        WindowHelper.library = library
        // A failed write is only printed; the callback still hears success.
        try {
            LibraryMappers.libraryFile.writeText(JsonHelper.gson.toJson(library))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        callback.onLoadComplete(true)
    }
}
