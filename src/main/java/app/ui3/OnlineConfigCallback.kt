/*
 * Handles a config request result by kind: for kind 0 a non-null payload replaces cachedConfig, is
 * saved as JSON to the cache file and refreshes the owner's list; any other kind receives a
 * Throwable.
 */
package app.ui3

import com.bradalix.pixel.common.http.BaseResponse
import com.bradalix.pixel.common.model.config.OnlineConfig
import app.cooperate.ConfigCallback
import app.io.FileUtils
import app.media.JsonHelper
import io.reactivex.rxjava3.functions.Consumer
import java.io.FileOutputStream

class OnlineConfigCallback(val owner: ConfigCallback, val kind: Int) :
    Consumer<Any> {

    override fun accept(obj: Any) {
        when (kind) {
            0 -> {
                val resp: BaseResponse<OnlineConfig> = obj as BaseResponse<OnlineConfig>
                if (resp.data != null) {
                    val file = OnlineConfigCache.configFile
                    val onlineConfig = resp.data as OnlineConfig
                    // Memory is updated before the file, so if opening or writing the file throws,
                    // memory is ahead of the file and the adapter refresh is skipped.
                    OnlineConfigCache.cachedConfig = onlineConfig
                    val json = JsonHelper.gson.toJson(onlineConfig)
                    FileUtils.writeText(FileOutputStream(OnlineConfigCache.configFile), json)
                    owner.holder.adapter?.notifyDataSetChanged()
                }
            }

            else -> {
                // Errors are ignored
                val t: Throwable = obj as Throwable
            }
        }
    }
}
