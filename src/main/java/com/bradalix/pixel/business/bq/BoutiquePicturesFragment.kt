/*
 * Runs the boutique picture page, where the user flips a card to draw a picture through a lottery
 * request limited by a reward quota. Views are inflated and wired in onCreateView, which also
 * registers the fragment on EventBus until onDestroyView. A tap on the price either starts the
 * request at once (VIP, video mode or at least two remaining times) or first asks for a video
 * unlock. startFlip checks server time and quota, then posts the IDs of pictures already received
 * and hands the outcome to the reward handlers. The flip button reveals the content with a fade
 * and a looping animation, and the edit button leaves for the editor.
 */
package com.bradalix.pixel.business.bq

import io.reactivex.rxjava3.schedulers.Schedulers
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.airbnb.lottie.LottieAnimationView
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.business.library.widget.ThumbnailView
import com.bradalix.pixel.common.ActivityNavigation
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.dialog.VideoUnlockDialog
import com.bradalix.pixel.common.http.PixelApiFactory
import com.bradalix.pixel.common.model.event.BoutiqueIntoEditEvent
import com.bradalix.pixel.common.model.event.VIPStateChangedEvent
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.request.BqRequest
import com.bradalix.pixel.common.model.time.TimestampManager
import com.bradalix.pixel.common.model.user.UserProxy
import com.bradalix.pixel.common.ui.BaseFragment
import com.bradalix.pixel.common.ui.SecondActivity
import com.bradalix.pixel.common.widget.FlipRelativeLayout
import app.media.AppUtils
import app.media.ImageUtils
import app.media.JsonHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.reward.BoutiqueFragmentRunnable
import app.reward.PixelImageResultHandler
import app.reward.RewardClaimer
import app.reward.RewardQuota
import app.reward.RewardResultHandler
import app.reward.UnlockCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Fragment for the boutique pictures page.
 */
class BoutiquePicturesFragment : BaseFragment(), View.OnClickListener {
    var rootView: ViewGroup? = null
    var thumbnailView: ThumbnailView? = null
    var imageView: ImageView? = null
    var pictureView: View? = null
    var closeView: View? = null
    var tipView: View? = null
    var extraView: View? = null
    var overlayGroup: ViewGroup? = null
    var contentGroup: ViewGroup? = null
    var lottieView: LottieAnimationView? = null
    var emptyHintView: View? = null
    var priceText: TextView? = null
    var flipLayout: FlipRelativeLayout? = null
    /**
     * Set on the first price tap; while it stays true, further taps on the price are ignored.
     */
    var requesting = false

    /**
     * Stays null until assigned; while it is null, taps on the edit view do nothing.
     */
    var pixelImage: PixelImage? = null

    // When true, flipping skips the video unlock and is reported as "flip_video".
    var videoMode = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        EventBus.getDefault().register(this)
        // The layout is chosen by device type, and both layouts must contain every id looked up
        // below, because the results are force-unwrapped.
        rootView = LayoutInflater.from(context).inflate(if (AppUtils.isTablet(requireActivity())) R.layout.fragment_boutique_page_pictures_tablet else R.layout.fragment_boutique_page_pictures, null, false) as ViewGroup

        imageView = rootView!!.findViewById(R.id.boutique_imageView)
        thumbnailView = rootView!!.findViewById(R.id.thumbnailView)
        thumbnailView?.clearBadges()

        pictureView = rootView!!.findViewById(R.id.boutique_pictureLayout)
        closeView = rootView!!.findViewById(R.id.boutique_buy_closeView)
        tipView = rootView!!.findViewById(R.id.boutique_tip_textView)
        extraView = rootView!!.findViewById(R.id.boutique_buy_HDView)

        contentGroup = rootView!!.findViewById(R.id.boutique_contentGroup)
        overlayGroup = rootView!!.findViewById(R.id.boutique_overlayGroup)

        lottieView = rootView!!.findViewById(R.id.boutique_lottieView)
        emptyHintView = rootView!!.findViewById(R.id.boutique_empty_layout)

        val flipContainer = rootView!!.findViewById<LinearLayout>(R.id.boutique_flipContainer)
        flipLayout = rootView!!.findViewById(R.id.boutique_flipLayout)
        priceText = rootView!!.findViewById(R.id.boutique_priceText)
        priceText!!.setOnClickListener(this)
        rootView!!.findViewById<Button>(R.id.boutique_flipButton).setOnClickListener(this)
        rootView!!.findViewById<View>(R.id.boutique_listLayout).setOnClickListener(this)
        rootView!!.findViewById<View>(R.id.boutique_editView).setOnClickListener(this)
        rootView!!.findViewById<View>(R.id.boutique_closeView).setOnClickListener { requireActivity().finish() }

        // If reward quota is used up, do not show price text.
        if (RewardQuota.getRemainingTimes() <= 0) {
            // With no remaining times, the price is replaced by the empty hint from the start.
            priceText!!.visibility = View.GONE
            emptyHintView!!.visibility = View.VISIBLE
        }

        // Sets the price's alignment and video icon for the current VIP, quota and mode state.
        updatePriceStyle()
        // Scales the picture to full size over 300 ms; BoutiqueFragmentRunnable runs when the
        // animation ends.
        pictureView!!.animate().scaleX(1f).scaleY(1f).setDuration(300).withEndAction(BoutiqueFragmentRunnable(this, 0)).start()
        Analyze.sendEvent("boutique", "action", "show")
        return rootView!!
    }

    override fun onStart() {
        super.onStart()
        // Play and pause follow onStart and onStop, so the animation runs only while the fragment
        // is started.
        if (lottieView != null) {
            lottieView!!.playAnimation()
        }
    }

    override fun onStop() {
        super.onStop()
        if (lottieView != null) {
            lottieView!!.pauseAnimation()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register call in onCreateView, so a recreated view registers again without a
        // duplicate registration.
        EventBus.getDefault().unregister(this)
    }

    fun startFlip() {
        if (videoMode) {
            Analyze.sendEvent("boutique", "action", "flip_video")
        } else {
            Analyze.sendEvent("boutique", "action", "flip")
        }
        // The loading dialog opens before any check, and each early return below passes a result
        // code to resultHandler rather than returning silently.
        ImageUtils.showLoadingDialog(activity, false)
        val resultHandler = PixelImageResultHandler(this)
        if (!TimestampManager.isHaveServerTime) {
            // Code 3 is reported when no server time is known.
            resultHandler.handleResult(3, null)
            return
        }
        var remainingTimes = RewardQuota.getRemainingTimes()
        if (remainingTimes <= 0) {
            resultHandler.handleResult(2, null)
            return
        }
        // IDs of pictures already received go into the request body and are also handed to
        // RewardClaimer.
        val gotIdList = AppSetting.readList("KEY_BQ_GOT_IMAGE_ID_LIST")
        val bqRequest = BqRequest(gotIdList)
        val json = JsonHelper.gson.toJson(bqRequest)
        val requestBody = json.toRequestBody("application/json;charset=UTF-8".toMediaType())
        // The call runs on the io scheduler and its result is handled on the main thread. Success
        // goes to RewardClaimer with the remaining times read above, and errors go to
        // RewardResultHandler with code 2.
        PixelApiFactory.getApi().doLottery(requestBody)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(RewardClaimer(remainingTimes, gotIdList, resultHandler), RewardResultHandler(resultHandler, 2))
    }

    override fun onClick(v: View) {
        if (v.id == R.id.boutique_flipButton) {
            // Puts the card back on its front face and hides the overlay before the content fades
            // in.
            flipLayout?.resetToFront()
            overlayGroup?.visibility = View.GONE

            // The quota is read again here, so the hint or the price is chosen from the value
            // after the last draw.
            if (RewardQuota.getRemainingTimes() <= 0) {
                // If reward quota is used up, show text instead of button.
                emptyHintView!!.alpha = 0f
                emptyHintView!!.visibility = View.VISIBLE
                emptyHintView!!.animate().alpha(1f).setDuration(300).start()
                priceText!!.visibility = View.GONE
            } else {
                priceText!!.alpha = 0f
                priceText!!.visibility = View.VISIBLE
                priceText!!.animate().alpha(1f).setDuration(300).start()
            }

            // Alpha is set to 0 before VISIBLE so the content appears by fading in over 300 ms
            // rather than all at once.
            contentGroup!!.alpha = 0f
            contentGroup!!.visibility = View.VISIBLE

            playLottieAnimation()
            contentGroup!!.animate().alpha(1f).setDuration(300).start()
            Toast.makeText(App.instance, R.string.feedback_thanks, Toast.LENGTH_LONG).show()
        } else if (v.id == R.id.boutique_listLayout) {
            SecondActivity.toBoutiquePicturesListActivity(requireActivity())
        } else if (v.id == R.id.boutique_priceText) {
            if (!requesting) {
                requesting = true
                // Uses the same condition as updatePriceStyle, so the video icon is shown exactly
                // when a tap leads to the unlock dialog.
                if (videoMode || UserProxy.isVip() || RewardQuota.getRemainingTimes() >= 2) {
                    startFlip()
                } else {
                    // Without VIP and with fewer than two remaining times, a video unlock is needed.
                    VideoUnlockDialog.showUnlockForBoutique(requireActivity(), UnlockCallback(this))
                }
            }
        } else if (v.id == R.id.boutique_editView) {
            if (null != pixelImage) {
                // This fragment's own onBoutiqueIntoEditEvent also receives the event and finishes
                // the host activity. The editor is started with the current picture and the
                // "library" source.
                EventBus.getDefault().post(BoutiqueIntoEditEvent())
                ActivityNavigation.startForPixelImage(requireActivity(), pixelImage!!, "library")
            }
        }
    }

    fun playLottieAnimation() {
        try {
            // Pausing first lets the new repeat count and frame range take effect before playing
            // again. Failures, such as a missing view, are only printed.
            lottieView!!.pauseAnimation()
            // repeat forever
            lottieView!!.repeatCount = -1
            // Only frames 0 to 99 are looped.
            lottieView!!.setMinAndMaxFrame(0, 99)
            lottieView!!.playAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun updatePriceStyle() {
        // VIP users, video mode or at least two remaining times get a centred price with no icon;
        // otherwise a video icon is drawn before the text.
        if (UserProxy.isVip() || RewardQuota.getRemainingTimes() >= 2 || videoMode) {
            priceText?.gravity = Gravity.CENTER
            priceText?.setCompoundDrawables(null, null, null, null)
        } else {
            priceText?.gravity = Gravity.CENTER_VERTICAL
            val drawable = resources.getDrawable(R.drawable.ic_video)
            // setCompoundDrawables draws nothing for a drawable without bounds, so the icon's
            // minimum size is set first.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            priceText?.setCompoundDrawables(drawable, null, null, null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBoutiqueIntoEditEvent(boutiqueIntoEditEvent: BoutiqueIntoEditEvent) {
        // Any BoutiqueIntoEditEvent, including the one this fragment posts, closes the host
        // activity.
        requireActivity().finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVIPStateChangedEvent(vipStateChangedEvent: VIPStateChangedEvent?) {
        // Keeps the price's video icon in step with a change of VIP state while the page is open.
        updatePriceStyle()
    }

    companion object {
        const val defaultCount = 0
    }
}
