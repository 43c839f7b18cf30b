/*
 * Dialog that offers to auto-paint the current picture in exchange for watching a rewarded video
 * ad on the "autoPaint" placement. `tryToShow` is the entry point: it creates and shows the dialog
 * only when the picture is at least half done, the ad is already loaded, and no show has been
 * recorded today. While the dialog is open, the action button stays disabled until the ad is
 * loaded, and `scheduleTime` re-checks once a second. Tapping the button plays the video, and the
 * reward result decides which callback runs. The cancel view dismisses the dialog and runs
 * `cancelCallback`.
 */
package com.bradalix.pixel.common.dialog

import android.app.Activity
import android.text.Html
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bradalix.pixel.R
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.ads.AdsManager
import com.bradalix.pixel.common.ads.SimpleAdListener
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.widget.VideoUnlockButton
import java.util.HashMap

class AutoPaintDialog(
    context: Activity,
    pixelImage: PixelImage,
    cancelCallback: Runnable,
    finishCallback: Runnable
) :
    BaseDialog(context) {
    /**
     * Both callbacks are public because the companion's click handler runs them from the ad
     * listener after the reward result arrives.
     */
    val cancelCallback: Runnable
    val finishCallback: Runnable
    private val mRootView: ViewGroup
    private var actionBtn: VideoUnlockButton?

    init {
        this.cancelCallback = cancelCallback
        this.finishCallback = finishCallback
        setNeedShowAnim(false)
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_auto_paint, null) as ViewGroup
        var textView = mRootView.findViewById<TextView>(R.id.textView)
        var fontString =
            context.getString(R.string.auto_paint_dialog_des, "<font color='#FF76B8'>" + pixelImage.intPercent + "%</font>")
        textView.setText(Html.fromHtml(fontString))
        actionBtn = mRootView.findViewById<VideoUnlockButton>(R.id.action_btn)
        Analyze.sendEvent("auto_paint_dlg", "show", "old")
        var isLoaded = AdsManager.isLoaded("autoPaint")
        // The button is enabled only when the ad is ready now; otherwise polling below enables it
        // later.
        actionBtn!!.setTypeAndEnable(1008, isLoaded)
        if (!isLoaded) {
            scheduleTime()
        }
        actionBtn!!.setOnClickListener { onActionClicked(context, this, it) }
        setContentView(mRootView)
        resetDialogWidth()
        val cancel = mRootView.findViewById<View>(R.id.cancel)
        // Dismisses first and then runs `cancelCallback`, so the callback sees the dialog already
        // closed.
        cancel.setOnClickListener {
            dismiss()
            this.cancelCallback.run()
        }
    }

    // Checks once a second until the reward ad is loaded, then enables the button.
    private fun scheduleTime() {
        mRootView.postDelayed({
            if (AdsManager.isLoaded("autoPaint")) {
                actionBtn!!.setTypeAndEnable(1008, true)
            } else {
                scheduleTime()
            }
        }, 1000)
    }

    companion object {
        fun onActionClicked(context: Activity, dialog: AutoPaintDialog, v: View?) {
            Analyze.sendEvent("auto_paint_dlg", "click", "old")
            // `showRewardVideo` returns whether the video was shown, and the dialog is dismissed
            // only in that case; otherwise it stays open. In the listener, a successful reward
            // updates the last interstitial show time and runs `finishCallback`, while an
            // unsuccessful one runs `cancelCallback`.
            if (AdsManager.showRewardVideo(context, "autoPaint", object : SimpleAdListener() {
                override fun reward(adId: String?, success: Boolean, options: HashMap<String?, Any?>?) {
                    if (success) {
                        AdsManager.updateLastInterShowTime()
                        dialog.finishCallback.run()
                    } else {
                        dialog.cancelCallback.run()
                    }
                }
            })
            ) {
                dialog.dismiss()
            }
        }

        private fun tryToShowForNormal(
            activity: Activity,
            pixelImage: PixelImage,
            cancelCallback: Runnable,
            finishCallback: Runnable
        ): Boolean {
            // Pictures below half done never get the offer: `intPercent` 49 returns false, while
            // 50 continues.
            if (pixelImage.intPercent < 50) {
                return false
            }
            if (AdsManager.isLoaded("autoPaint")) {
                val appSetting = AppSetting
                // With no stored time the default is 0, which `isToday` treats as not today, so
                // the first ever call can show the dialog.
                if (!DateUtils.isToday(appSetting.kv.getLong("KEY_LAST_SHOW_AP_DLG_TIME", 0))) {
                    var autoPaintDialog = AutoPaintDialog(activity, pixelImage, cancelCallback, finishCallback)
                    autoPaintDialog.show()
                    // The timestamp is written only after a successful show, so any later call on
                    // the same calendar day returns false.
                    appSetting.kv.encode("KEY_LAST_SHOW_AP_DLG_TIME", System.currentTimeMillis())
                    return true
                }
            }
            return false
        }

        fun tryToShow(context: Activity, pixelImage: PixelImage, cancelCallback: Runnable, finishCallback: Runnable): Boolean {
            return tryToShowForNormal(context, pixelImage, cancelCallback, finishCallback)
        }
    }
}
