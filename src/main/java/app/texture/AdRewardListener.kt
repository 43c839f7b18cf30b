/*
 * Routes rewarded-ad callbacks to one of several screens, chosen by the integer action code given
 * at construction. The target is kept under a broad listener type and cast to a concrete screen
 * inside each branch. The code and the target's real type must therefore match, or the cast throws
 * ClassCastException.
 */
package app.texture

import android.view.View
import app.lottery.ui.ToolRewardDialog
import com.bradalix.pixel.common.dialog.ReceiveDiamondDialog
import com.bradalix.pixel.business.lottery.LotteryFragment
import com.bradalix.pixel.business.result.ResultImageActivity
import com.bradalix.pixel.common.ads.SimpleAdListener
import com.bradalix.pixel.common.model.event.PixelImageSaveFinishEvent
import com.bradalix.pixel.common.model.pixel.PixelTexture
import org.greenrobot.eventbus.EventBus

class AdRewardListener(
    val target: View.OnCreateContextMenuListener,
    val action: Int
) : SimpleAdListener() {

    /**
     * Only code 4 changes closing: the result activity rechecks its diamond reward whether or not
     * the reward succeeded. Every other code falls back to the base listener.
     */
    override fun close(placement: String?) {
        when (action) {
            4 -> (target as ResultImageActivity).checkDiamondReward()
            else -> super.close(placement)
        }
    }

    /**
     * Codes 0 to 3 do nothing when isRewardSuccess is false. Any other code, including 4, defers
     * to the base listener.
     */
    override fun reward(placement: String?, isRewardSuccess: Boolean, map: HashMap<String, Any>?) {
        when (action) {
            0 -> {
                val dialog = target as TextureDialog
                if (isRewardSuccess) {
                    val adapter = dialog.textureAdapter
                    // The texture to unlock is read from the adapter's checked position when the
                    // reward arrives, not when the ad was requested.
                    dialog.pixelImage.appendUnlockTexture((adapter.items[adapter.currentCheckPosition] as PixelTexture).textureID)
                    adapter.notifyDataSetChanged()
                    EventBus.getDefault().post(PixelImageSaveFinishEvent(dialog.pixelImage))
                    // refreshButtons runs after the unlock so it re-reads the unlock state when
                    // choosing between the watch and use buttons.
                    dialog.refreshButtons()
                }
            }
            1 -> {
                if (isRewardSuccess) {
                    val dialog = target as ReceiveDiamondDialog
                    // Both reward dialogs get the argument 2 and are dismissed only after the
                    // grant call returns.
                    dialog.giveReward(2)
                    dialog.dismiss()
                }
            }
            2 -> {
                // The !! on wheelView throws if the fragment has no wheel at reward time.
                if (isRewardSuccess) {
                    (target as LotteryFragment).wheelView!!.spin(true)
                }
            }
            3 -> {
                if (isRewardSuccess) {
                    val dialog = target as ToolRewardDialog
                    dialog.grantRewards(2)
                    dialog.dismiss()
                }
            }
            else -> super.reward(placement, isRewardSuccess, map)
        }
    }
}
