/*
 * An RxJava consumer for a reward-claim response: it stores one fewer remaining claim and the
 * server time, then records the returned image id and passes the image to the listener with code
 * 1, or passes code 4 when there is no data.
 */
package app.reward

import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.http.BaseResponse
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.time.TimestampManager
import io.reactivex.rxjava3.functions.Consumer

class RewardClaimer(
    val remainingTimes: Int,
    val gotIds: ArrayList<String>,
    val listener: PixelImageResultHandler
) : Consumer<Any> {
    override fun accept(response: Any) {
        response as BaseResponse<*>
        // Saved before data is checked, so an empty response still uses up a claim.
        AppSetting.getKV().encode("KEY_BQ_REMAINING_TIMES", remainingTimes - 1)
        AppSetting.getKV().encode("KEY_BQ_LAST_REWARD_TIME", TimestampManager.getCurrentServerTimeMillis())
        if (response.data != null) {
            gotIds.add((response.data as PixelImage).id)
            AppSetting.writeCollection("KEY_BQ_GOT_IMAGE_ID_LIST", gotIds)
            listener.handleResult(1, response.data as PixelImage)
        } else {
            listener.handleResult(4, null)
        }
    }
}
