/*
 * Keeps the online config file path and its last parsed copy; the first access reads the file in
 * the app files directory once, if it is present.
 */
package app.ui3

import android.content.Context
import com.bradalix.pixel.App
import com.bradalix.pixel.common.model.config.OnlineConfig
import app.io.FileUtils
import app.media.JsonHelper
import java.io.File
import java.io.FileInputStream

object OnlineConfigCache {
    @JvmField
    val configFile: File
    @JvmField
    var cachedConfig: OnlineConfig? = null

    init {
        val context: Context = App.instance!!
        configFile = File(context.filesDir, "online_config")
        if (configFile.isFile) {
            try {
                val json = FileUtils.readText(FileInputStream(configFile))
                cachedConfig = JsonHelper.gson.fromJson(json, OnlineConfig::class.java)
            } catch (e: Exception) {
                // A read or parse failure is only printed, leaving cachedConfig null.
                e.printStackTrace()
            }
        }
    }
}
