/*
 * Writes CooperateStore's step list as JSON to the store's file and acts as an Rx map step that
 * ignores its input string.
 */
package app.cooperate

import app.io.FileUtils
import io.reactivex.rxjava3.functions.Function
import com.google.gson.Gson
import java.io.FileNotFoundException
import java.io.FileOutputStream

object CooperateSaver : Function<String, Boolean> {
    override fun apply(it: String): Boolean {
        try {
            val str = Gson().toJson(CooperateStore.steps)
            FileUtils.writeText(FileOutputStream(CooperateStore.stepsFile), str)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        // Returns true even when the file could not be opened.
        return true
    }
}
