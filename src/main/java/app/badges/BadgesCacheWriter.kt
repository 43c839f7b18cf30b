/*
 * Rx mapping step that serializes BadgesStore.badges with Gson and writes the JSON to
 * BadgesStore.badgesFile; its String input is ignored.
 */
package app.badges

import app.io.FileUtils
import com.google.gson.Gson
import io.reactivex.rxjava3.functions.Function
import java.io.FileNotFoundException
import java.io.FileOutputStream

object BadgesCacheWriter : Function<String, Boolean> {
    override fun apply(str: String): Boolean {
        try {
            val json = Gson().toJson(
                BadgesStore.badges
            )
            FileUtils.writeText(
                FileOutputStream(BadgesStore.badgesFile),
                json
            )
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        // TRUE is returned even when the file cannot be opened, because FileNotFoundException is
        // only printed.
        return java.lang.Boolean.TRUE
    }
}
