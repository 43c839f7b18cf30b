/*
 * Shows a non-cancelable dialog that offers a reward video at the texture position;
 * AdsManager.showAdForBg2Fg opens it. The companion flag hasInstance keeps only one copy up:
 * showIfCan sets it after showing, and dismiss clears it. Tapping the action button starts the
 * video and dismisses at once. If the callback reports a reward, giveReward adds one magic wand
 * and two bombs, posts a tool-count event, shows a toast and restarts the interstitial gap.
 */
package com.bradalix.pixel.common.ads

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.media.ImageUtils
import com.bradalix.pixel.R
import com.bradalix.pixel.common.dialog.BaseDialog
import com.bradalix.pixel.common.model.event.ToolCountChangedEvent
import com.bradalix.pixel.common.model.quests.ToolAndCount
import com.bradalix.pixel.common.model.user.UserProxy
import com.bradalix.pixel.common.widget.VideoUnlockButton
import java.util.HashMap
import org.greenrobot.eventbus.EventBus

class BackgroundRewardDialog(context: Activity) : BaseDialog(context) {

    companion object {
        /**
         * Dismisses right after the show call whether or not a video was shown; the reward still
         * reaches giveReward through the captured dialog reference.
         */
        fun onWatchVideoClick(activity: Activity, dialog: BackgroundRewardDialog, v: View?) {
            AdsManager.showRewardVideo(activity, AdsManager.POSITION_VIDEO_TEXTURE, object : SimpleAdListener() {
                override fun reward(position: String?, isRewarded: Boolean, info: HashMap<String, Any>?) {
                    if (isRewarded) {
                        dialog.giveReward()
                    }
                }
            })
            dialog.dismiss()
        }

        /**
         * Shared by all instances; AdsManager reads it so this dialog is not stacked or reopened.
         */
        var hasInstance: Boolean = false

        /**
         * Returns false without showing when a copy is already up.
         */
        fun showIfCan(activity: Activity): Boolean {
            return if (hasInstance) {
                false
            } else {
                BackgroundRewardDialog(activity).show()
                hasInstance = true
                true
            }
        }
    }

    private val mRootView: ViewGroup = LayoutInflater.from(context).inflate(R.layout.dialog_background_reward, null) as ViewGroup
    private val actionBtn: VideoUnlockButton = mRootView.findViewById(R.id.actionBtn)

    init {
        setNeedShowAnim(false)
        actionBtn.setTypeAndEnable(1013, true)
        mRootView.findViewById<View>(R.id.iv_dialog_close).setOnClickListener { dismiss() }
        actionBtn.setOnClickListener { onWatchVideoClick(context, this, it) }

        setContentView(mRootView)
        resetDialogWidth()

        // Back and outside taps do not close it; only the close icon or the action button does.
        setCancelable(false)
        // Swallow clicks on the dialog content
        mRootView.setOnClickListener { }
    }

    /**
     * Resetting the interstitial gap keeps a background interstitial from following right after
     * the reward. The counts in the toast list, 1 and 2, match the increments above.
     */
    private fun giveReward() {
        AdsManager.updateLastInterShowTime()
        UserProxy.incrementMagicWandCount(1)
        UserProxy.incrementBombCount(2)
        EventBus.getDefault().post(ToolCountChangedEvent(3))
        val list = ArrayList<ToolAndCount>().apply {
            add(ToolAndCount(4, 1))
            add(ToolAndCount(3, 2))
        }
        ImageUtils.showRewardToast(list)
    }

    /**
     * Clears the flag after closing so showIfCan works again.
     */
    override fun dismiss() {
        super.dismiss()
        hasInstance = false
    }
}
