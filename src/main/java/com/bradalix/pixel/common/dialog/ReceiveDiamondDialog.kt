/*
 * Shows a non-cancelable reward dialog that announces a diamond amount with an animated image and
 * halo. The user can watch a reward video for double or take the plain amount. show() inflates the
 * layout, wires both buttons and starts the animations. If the "double" video is not loaded yet,
 * scheduleTime() polls until it is and then enables the action button. Both button handlers grant
 * through giveReward(), which credits diamondCount times a multiplier, stops the rotation,
 * dismisses and runs callback.
 */
package com.bradalix.pixel.common.dialog

import android.animation.ValueAnimator
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.bradalix.pixel.R
import com.bradalix.pixel.common.ads.AdsManager
import com.bradalix.pixel.common.ads.SimpleAdListener
import com.bradalix.pixel.common.model.quests.ToolAndCount
import com.bradalix.pixel.common.model.user.UserProxy
import com.bradalix.pixel.common.widget.VideoUnlockButton
import app.media.ImageUtils

class ReceiveDiamondDialog(
    var context: Activity,
    var diamondCount: Int,
    var callback: Runnable,
) : BaseDialog(context, false) {

    /**
     * Null until show() inflates the layout; scheduleTime() and the view lookups dereference it
     * with !!, so they must only run after show().
     */
    var mRootView: ViewGroup? = null
    var actionBtn: VideoUnlockButton? = null
    private var rotateAnimation: ValueAnimator? = null
    private var scaleAnimation: ViewPropertyAnimator? = null

    init {
        // Darkens the activity behind the dialog to an 86 percent dim.
        window?.setDimAmount(0.86f)
    }

    override fun show() {
        super.show()

        mRootView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_receive_diamond, null) as ViewGroup

        setContentView(mRootView!!)

        setCancelable(false)
        setCanceledOnTouchOutside(false)


        val imageIV = mRootView!!.findViewById<ImageView>(R.id.imageIV)
        val titleTV = mRootView!!.findViewById<TextView>(R.id.titleTV)
        val infoTV = mRootView!!.findViewById<TextView>(R.id.infoTV)
        val rotationIV = mRootView!!.findViewById<ImageView>(R.id.rotationIV)
        val giveUpView = mRootView!!.findViewById<View>(R.id.giveUpView)
        actionBtn = mRootView!!.findViewById(R.id.actionBtn)

        // The action button starts enabled only when the "double" reward video is already loaded;
        // otherwise it starts disabled and is polled for.
        val isScheduleClick = AdsManager.isLoaded("double")
        actionBtn!!.setTypeAndEnable(1009, isScheduleClick)

        if (!isScheduleClick) {
            scheduleTime()
        }

        actionBtn!!.setOnClickListener {
            onDoubleVideoClick();
        }

        mRootView!!.findViewById<View>(R.id.noThanksBtn).setOnClickListener {
            onNoVideoClick()
        }

        val diamondStr = "+$diamondCount"
        infoTV.text = diamondStr

        imageIV.scaleX = 0F
        imageIV.scaleY = 0F
        rotationIV.visibility = View.VISIBLE
        rotationIV.scaleX = 0F
        rotationIV.scaleY = 0F

        // Cancels any rotator left from an earlier show() so a second call does not leave a
        // previous infinite animator running.
        rotateAnimation?.cancel()
        rotateAnimation = ValueAnimator.ofFloat(0F, 360F)
        rotateAnimation?.apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            // One full 0 to 360 degree turn every 22 seconds at constant speed, repeated until
            // giveReward() cancels it.
            duration = 22000L
            addUpdateListener { animation ->
                rotationIV.rotation = animation.animatedValue as Float
            }
            start()
        }
        // The image grows from zero to full size between 100 and 300 ms; the halo, amount, give-up
        // view and title all start at 400 ms and finish at 700 ms, so they follow the image after
        // a short gap.
        scaleAnimation = imageIV.animate().scaleX(1F).scaleY(1F)
        scaleAnimation?.apply {
            interpolator = LinearInterpolator()
            startDelay = 100L
            duration = 200L
            start()

            rotationIV.animate().setStartDelay(400L)
                .scaleX(1F).scaleY(1F)
                .setDuration(300L)
                .start()

            infoTV.animate()
                .setStartDelay(400L)
                .alpha(1F)
                .setDuration(300L)
                .start()

            giveUpView.animate()
                .setStartDelay(400L)
                .alpha(1F)
                .setDuration(300L)
                .start()

            titleTV.animate()
                .setStartDelay(400L)
                .alpha(1F)
                .setDuration(300L)
                .start()

        }

    }

    /**
     * The listener grants 2x when the user earned the reward and 1x otherwise; if showRewardVideo
     * reports nothing could be shown, 1x is granted at once. For diamondCount 10 that is 20 or 10
     * diamonds.
     */
    private fun onDoubleVideoClick() {
        val isShow = AdsManager.showRewardVideo(
            context, "double",
            object : SimpleAdListener() {

                override fun reward(
                    position: String,
                    isRewarded: Boolean,
                    extras: HashMap<String, Any>
                ) {
                    if (isRewarded) {
                        giveReward(2)
                    } else {
                        giveReward(1)
                    }
                }
            })

        // No video could be shown: grant the plain reward instead
        if (!isShow) {
            giveReward(1)
        }
    }

    private fun onNoVideoClick(): Unit = giveReward(1)

    companion object {
        // Static entry points that forward to the private handlers; the view argument is not used.
        @JvmStatic
        fun onDoubleVideoClick(dialog: ReceiveDiamondDialog, view: View?) = dialog.onDoubleVideoClick()

        @JvmStatic
        fun onNoVideoClick(dialog: ReceiveDiamondDialog, view: View?) = dialog.onNoVideoClick()
    }

    /**
     * Credits and toasts the same total, diamondCount times count. The rotation is cancelled
     * because it repeats infinitely, and callback runs only after dismiss().
     */
    fun giveReward(count: Int) {
        UserProxy.incrementDiamond(diamondCount * count)
        val tools = listOf(ToolAndCount(5, diamondCount * count))
        ImageUtils.showRewardToast(tools)

        rotateAnimation?.cancel()
        dismiss()

        callback.run()
    }

    // Checks once per second until the reward video is loaded, then enables the button
    private fun scheduleTime() {
        mRootView!!.postDelayed(
            Runnable {
                if (AdsManager.isLoaded("double")) {
                    actionBtn!!.setTypeAndEnable(1009, true)
                } else {
                    scheduleTime()
                }
            }, 1000L
        )
    }

}
