/*
 * Handles the result of the family config request: mode 0 treats the result as a successful
 * BaseResponse and any other mode as a Throwable. On success with data, it replaces
 * FamilyDataManager's cached data, reapplies unlock state, saves the JSON to the family file and
 * posts FamilyOnlineLoadedEvent.
 */
package app.family

import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.http.BaseResponse
import com.bradalix.pixel.common.model.event.FamilyOnlineLoadedEvent
import com.bradalix.pixel.common.model.response.FamilyResponse

import app.media.JsonHelper
import app.io.FileUtils
import org.greenrobot.eventbus.EventBus
import io.reactivex.rxjava3.functions.Consumer

import java.io.FileOutputStream

class FamilyResponseConsumer(
    val mode: Int
) : Consumer<Any> {

    override fun accept(result: Any) {
        when(mode) {
            0 -> { // 成功
                result as BaseResponse<FamilyResponse>
                if (result.data != null) {
                    val familyFile = FamilyDataManager.familyFile
                    FamilyDataManager.familyData = result.data
                    FamilyDataManager.refreshUnlockState()

                    val familyStr = JsonHelper.gson.toJson(FamilyDataManager.familyData)
                    FileUtils.writeText(FileOutputStream(FamilyDataManager.familyFile), familyStr)

                    val oldCount = AppSetting.lastSceneCount
                    // The flag is true only when a stored count is not negative and the scene list
                    // grew; for example, old 5 and new 7 gives true, while old -1 gives false.
                    EventBus.getDefault().post(FamilyOnlineLoadedEvent(oldCount >= 0 && FamilyDataManager.familyData!!.sceneList.size > oldCount))
                }
            }
            else -> { // 失败
                result as Throwable
            }
        }
    }

    companion object {
        @JvmField
        val familyResponseHandler = FamilyResponseConsumer(0)
        @JvmField
        val errorHandler = FamilyResponseConsumer(1)
    }
}
