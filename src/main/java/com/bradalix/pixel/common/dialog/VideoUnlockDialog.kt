/*
 * Gets the user's consent to watch a reward video, or sends them to buy, in return for unlocking
 * an image, removing a watermark, earning diamonds or getting a drawing tool. Each companion
 * helper first asks AdsManager to play a reward video straight away, and only builds this dialog
 * when that call returns false. Inside the dialog, the watch button plays the video for
 * adPosition, stores whether it rewarded in watchVideoFinish, then dismisses. The dismiss listener
 * hands that flag to the caller's OnDismissListener. If no ad is loaded when the dialog is built,
 * the button starts disabled and a one-second poll enables it once the ad is ready.
 */
package com.bradalix.pixel.common.dialog

import com.bradalix.pixel.R
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bradalix.pixel.business.library.widget.ThumbnailView
import com.bradalix.pixel.common.ads.AdsManager
import com.bradalix.pixel.common.ads.SimpleAdListener
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.model.event.GetToolEvent
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.user.UserProxy
import com.bradalix.pixel.common.ui.SecondActivity
import com.bradalix.pixel.common.widget.VideoUnlockButton
import dailyquest.VideoUnlockCallback
import org.greenrobot.eventbus.EventBus

/**
 * The type picks the buy button's label, whether it is shown, and what the action button displays.
 * The extra must be a PixelImage when the type is TYPE_UNLOCK_IMAGE, and otherwise an Int drawable
 * resource, because init casts it to Int.
 */
class VideoUnlockDialog(
    context: Activity,
    var type: Int,
    var extra: Any?,
    var adPosition: String,
    callback: OnDismissListener
) : BaseDialog(context) {

    companion object {

        const val TYPE_GET_BOMB = 1001
        const val TYPE_GET_BUCKET = 1002
        const val TYPE_GET_MAGIC_WAND = 1003
        const val TYPE_UNLOCK_IMAGE = 1004
        const val TYPE_REMOVE_WATERMARK = 1005
        const val TYPE_DIAMOND = 1006
        const val TYPE_CREATE = 1007
        const val TYPE_AUTO_PAINT = 1008
        const val TYPE_REWARD_2 = 1009
        const val TYPE_GET_HINT = 1010
        const val TYPE_GET_TEXTURE = 1011
        const val TYPE_LOTTERY = 1012
        const val TYPE_GET_REWARD = 1013

        /**
         * 如果有视频则播放视频
         * 无视频则弹出Dialog，看完视频后，在OnDismiss里回调是否看完视频
         */
        fun showUnlockForPixelImage(
            activity: Activity,
            pixelImage: PixelImage,
            callback: OnDismissListener
        ) {
            // showRewardVideo returns true when it played the video, in which case only the reward
            // callback reports the outcome and the dialog is never built.
            if (AdsManager.showRewardVideo(activity, "unlockImg", object : SimpleAdListener() {
                    override fun reward(position: String?, rewarded: Boolean, info: HashMap<String, Any>?) {
                        if (rewarded) {
                            // The last-interstitial time is refreshed only on a real reward, so an
                            // unrewarded video does not push back the next interstitial.
                            AdsManager.updateLastInterShowTime()
                        }
                        callback.onDismiss(rewarded)
                    }
                })) {
                return
            }

            // With no video available, an interstitial is tried next. Closing it counts as success
            // and reports true whatever the user did.
            Analyze.sendInterTimingEvent("enterEdit", false)
            if (!AdsManager.showInterstitial(activity, "enterEdit", object : SimpleAdListener() {
                    override fun close(position: String?) {
                        AdsManager.updateLastInterShowTime()
                        callback.onDismiss(true)
                    }

                }, false)) {
                // The dialog appears only when neither a reward video nor an interstitial could be
                // shown.
                VideoUnlockDialog(
                    context = activity,
                    type = TYPE_UNLOCK_IMAGE,
                    extra = pixelImage,
                    adPosition = "unlockImg",
                    callback = object : OnDismissListener {
                        override fun onDismiss(finished: Boolean) {
                            if (finished) {
                                AdsManager.updateLastInterShowTime()
                            }
                            callback.onDismiss(finished)
                        }
                    }

                ).show()
            }
        }

        /**
         * Unlike the pixel-image helper, there is no interstitial fallback here and no
         * interstitial-time update. The result goes straight to the caller.
         */
        fun showUnlockForBoutique(activity: Activity, callback: OnDismissListener) {
            if (!AdsManager.showRewardVideo(activity, "unlockImg", object : SimpleAdListener() {
                    override fun reward(position: String?, rewarded: Boolean, info: HashMap<String, Any>?) {
                        callback.onDismiss(rewarded)
                    }
                })) {
                VideoUnlockDialog(
                    context = activity,
                    type = VideoUnlockDialog.TYPE_UNLOCK_IMAGE,
                    extra = R.drawable.ic_boutique_dialog_icon,
                    adPosition = "unlockImg",
                    callback = callback
                ).show()
            }
        }

        fun showUnlockForWatermark(activity: Activity, callback: OnDismissListener) {
            if (!AdsManager.showRewardVideo(activity, "watermark", object : SimpleAdListener() {
                    override fun reward(position: String?, rewarded: Boolean, info: HashMap<String, Any>?) {
                        callback.onDismiss(rewarded)
                    }
                })) {
                VideoUnlockDialog(
                    context = activity,
                    type = TYPE_REMOVE_WATERMARK,
                    extra = R.drawable.ic_remove_watermark,
                    adPosition = "watermark",
                    callback = callback
                ).show()
            }
        }

        fun showUnlockForDiamond(activity: Activity, callback: OnDismissListener) {
            if (!AdsManager.showRewardVideo(activity, "diamond", object : SimpleAdListener() {
                    override fun reward(position: String?, rewarded: Boolean, info: HashMap<String, Any>?) {
                        callback.onDismiss(rewarded)
                    }
                })) {
                VideoUnlockDialog(
                    context = activity,
                    type = TYPE_DIAMOND,
                    extra = R.drawable.ic_video_diamond,
                    adPosition = "diamond",
                    callback = callback
                ).show()
            }
        }

        /**
         * The check-in with the video bonus: the callback hears whether the video was watched.
         */
        fun showCommonForCheckIn(activity: Activity, callback: VideoUnlockCallback?) {
            // The boolean is passed on to VideoUnlockCallback.onFinish. When the callback is null,
            // the result is dropped, but the video or dialog still shows.
            if (!AdsManager.showRewardVideo(activity, "double", object : SimpleAdListener() {
                    override fun reward(position: String?, rewarded: Boolean, info: HashMap<String, Any>?) {
                        callback?.onFinish(rewarded)
                    }
                })) {
                VideoUnlockDialog(
                    context = activity,
                    type = TYPE_REWARD_2,
                    extra = R.drawable.ic_video_diamond,
                    adPosition = "double",
                    callback = object : OnDismissListener {
                        override fun onDismiss(finished: Boolean) {
                            callback?.onFinish(finished)
                        }
                    }
                ).show()
            }
        }

        fun showUnlockForCreate(activity: Activity, callback: OnDismissListener) {
            if (!AdsManager.showRewardVideo(activity, "unlockImg", object : SimpleAdListener() {
                    override fun reward(position: String?, rewarded: Boolean, info: HashMap<String, Any>?) {
                        callback.onDismiss(rewarded)
                    }
                })) {
                VideoUnlockDialog(
                    context = activity,
                    type = TYPE_CREATE,
                    extra = R.drawable.ic_create,
                    adPosition = "unlockImg",
                    callback = callback
                ).show()
            }
        }

        /**
         * 道具按钮视频弹窗
         */
        fun tryShowUnlockForTool(activity: Activity, toolType: Int, onlyShowDialog: Boolean) {
            // Maps the tool type to the user's current count and an ad position. For example, 2
            // gives bucketCount with "bucket". Type 5 and any unlisted value return without
            // showing anything.
            val (prop, adPosition) = when (toolType) {
                1 -> {
                    Pair(UserProxy.hintCount, "hint")
                }

                2 -> {
                    Pair(UserProxy.bucketCount, "bucket")
                }

                3 -> {
                    Pair(UserProxy.bombCount, "bomb")
                }

                4 -> {
                    Pair(UserProxy.magicWandCount, "magicWand")
                }

                6 -> {
                    Pair(UserProxy.autoPaintCount, "autoPaint")
                }

                else -> {
                    return
                }
            }

            // A video is offered only when the user has none of that tool left. A count of 1 or
            // more exits here.
            if (prop > 0) return

            // When onlyShowDialog is true, the direct video is skipped and the dialog opens.
            // Results from both paths are posted as a GetToolEvent on the default EventBus, not
            // sent to a callback.
            if (!onlyShowDialog && AdsManager.showRewardVideo(activity, adPosition, object : SimpleAdListener() {
                    override fun reward(position: String?, rewarded: Boolean, info: HashMap<String, Any>?) {
                        EventBus.getDefault()
                            .post(GetToolEvent(toolType, rewarded))
                    }
                })) {
                return
            }

            val (style, image) = when (toolType) {
                1 -> {
                    Pair(TYPE_GET_HINT, R.drawable.ic_video_hint)
                }

                2 -> {
                    Pair(TYPE_GET_BUCKET, R.drawable.ic_video_bucket)
                }

                3 -> {
                    Pair(TYPE_GET_BOMB, R.drawable.ic_video_bomb)
                }

                4 -> {
                    Pair(TYPE_GET_MAGIC_WAND, R.drawable.ic_video_wand)
                }

                6 -> {
                    Pair(TYPE_AUTO_PAINT, R.drawable.ic_video_auto_paint)
                }

                else -> {
                    // Types other than 1 to 4 and 6 already returned at the first when, so this
                    // branch only keeps the expression exhaustive.
                    Pair(0, 0)
                }
            }

            // A zero resource id means no icon, so no dialog is shown.
            if (image <= 0) {
                return
            }

            VideoUnlockDialog(
                context = activity,
                type = style,
                extra = image,
                adPosition = adPosition,
                callback = object : OnDismissListener {
                    override fun onDismiss(finished: Boolean) {
                        EventBus.getDefault()
                            .post(GetToolEvent(toolType, finished))
                    }
                }
            ).show()
        }

        @JvmStatic
        fun onBuyClicked(context: Activity, dialog: VideoUnlockDialog, view: View?) {
            // Opens the purchase screen with 1 for the image, watermark and create types, and 2
            // for all other types. The dialog then dismisses with watchVideoFinish still false, so
            // the caller receives false.
            SecondActivity.toQVSActivity(context, if (dialog.isBuyVIP) 1 else 2)
            dialog.dismiss()
        }

        @JvmStatic
        fun onWatchVideoClicked(context: Activity, dialog: VideoUnlockDialog, view: View?) {
            // The return value is ignored. If the video cannot show, the dialog stays open. The
            // flag is set before dismiss() so that the dismiss listener reads the rewarded value.
            AdsManager.showRewardVideo(context, dialog.adPosition, object : SimpleAdListener() {
                override fun reward(position: String?, rewarded: Boolean, info: HashMap<String, Any>?) {
                    dialog.watchVideoFinish = rewarded
                    dialog.dismiss()
                }
            })
        }
    }

    private val mRootView: ViewGroup

    private val mImageIV: ThumbnailView

    private val mActionBtn: VideoUnlockButton

    /**
     * This flag is the only value the dismiss listener reports. It becomes true only after a
     * rewarded video from the watch button.
     */
    private var watchVideoFinish = false

    /**
     * Set in init from the type, and read by onBuyClicked to choose the purchase screen mode.
     */
    private var isBuyVIP = false

    init {
        setNeedShowAnim(false)
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_video_unlock, null) as ViewGroup
        mImageIV = mRootView.findViewById(R.id.imageIV)
        mActionBtn = mRootView.findViewById(R.id.actionBtn)

        // A PixelImage is drawn through bindImage with its badges and placeholder cleared. Every
        // other case shows a drawable resource on the inner view.
        if (type == TYPE_UNLOCK_IMAGE && extra is PixelImage) {
            mImageIV.clearBadges()
            mImageIV.placeholderDrawable = null
            mImageIV.bindImage(extra as PixelImage)
        } else {
            val imageRes = extra as Int
            mImageIV.innerView?.setImageResource(imageRes)
        }

        val buyButton = mRootView.findViewById<TextView>(R.id.buyBtn)
        // TYPE_DIAMOND and TYPE_GET_HINT have no buy option.
        when (type) {
            TYPE_DIAMOND, TYPE_GET_HINT -> {
                buyButton.visibility = View.GONE
            }
        }
        // Only the image, watermark and create types lead to the VIP purchase. All other types
        // relabel the button as the free-diamond action.
        when (type) {
            TYPE_UNLOCK_IMAGE, TYPE_REMOVE_WATERMARK, TYPE_CREATE -> {
                isBuyVIP = true
            }

            else -> {
                isBuyVIP = false
                buyButton.setText(R.string.image_free_diamond)
            }
        }

        buyButton.setOnClickListener { onBuyClicked(context, this, it) }

        // The action button is created disabled when the ad for adPosition is not yet loaded. It
        // is then re-enabled by scheduleTime.
        val hasAd = AdsManager.isLoaded(adPosition)
        mActionBtn.setTypeAndEnable(type, hasAd)

        if (!hasAd) {
            scheduleTime()
        }

        setContentView(mRootView)
        resetDialogWidth()

        mRootView.findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        mRootView.findViewById<View>(R.id.actionBtn).setOnClickListener { onWatchVideoClicked(context, this, it) }
        // Taps on the close icon and on the root view both dismiss without a reward, so the caller
        // receives false unless a video already rewarded.
        mRootView.setOnClickListener { dismiss() }

        // Every way of closing the dialog, whether close, outside tap, buy or a finished video,
        // ends here. The callback therefore fires once per dismissal.
        setOnDismissListener {
            callback.onDismiss(watchVideoFinish)
        }
    }

    // 每秒检查一次广告是否加载完成
    private fun scheduleTime() {
        // The check re-posts itself every 1000 ms until the ad is loaded. For example, an ad that
        // loads 2.5 s after the dialog opens enables the button at the third check, about 3 s in.
        mRootView.postDelayed({
            if (AdsManager.isLoaded(adPosition)) {
                mActionBtn.setTypeAndEnable(type, true)
            } else {
                scheduleTime()
            }
        }, 1000)
    }

    /**
     * Declared as a fun interface so that callers can pass a lambda. The single boolean is true
     * only when the reward video was completed.
     */
    fun interface OnDismissListener {

        fun onDismiss(finished: Boolean)

    }

}
