/*
 * Builds the lottery screen and keeps it in step with the user's lottery count. onCreateView
 * inflates the layout, stores the views in fields, attaches a LotteryClickListener with its own
 * code to each button, and starts the wheel's scale-in animation. updateButtonVisibility shows
 * either the draw button or the video unlock button, depending on UserProxy.lottery. EventBus
 * registration lasts from onCreateView to onDestroyView. During that time, count changes refresh
 * the counter and buttons, and VIP changes tear down ads.
 */
package com.bradalix.pixel.business.lottery

import app.lottery.ui.LotteryClickListener
import app.lottery.ui.LotteryDelayedTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import com.bradalix.pixel.R
import com.bradalix.pixel.common.ads.AdsManager
import com.bradalix.pixel.common.model.event.LotteryChangedEvent
import com.bradalix.pixel.common.model.event.VIPStateChangedEvent
import com.bradalix.pixel.common.model.user.UserProxy
import com.bradalix.pixel.common.ui.BaseFragment
import com.bradalix.pixel.common.widget.UserLotteryView
import com.bradalix.pixel.common.widget.VideoUnlockButton
import com.fenlazo.ad.AdConfigManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LotteryFragment : BaseFragment() {
    /**
     * The view fields are null until onCreateView fills them. Methods that dereference them with
     * !! must not run before that.
     */
    var rootView: ViewGroup? = null
    var lotteryCountView: UserLotteryView? = null
    var wheelView: LotteryImageView? = null
    var layout: RelativeLayout? = null
    var drawButton: Button? = null
    var videoUnlockButton: VideoUnlockButton? = null
    var containerView: ViewGroup? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This registration is paired with the unregister call in onDestroyView. EventBus throws
        // if the same subscriber registers twice without unregistering in between.
        EventBus.getDefault().register(this)
        rootView = LayoutInflater.from(context).inflate(R.layout.lottery_main, null, false) as ViewGroup
        containerView = rootView!!.findViewById(R.id.root_container)
        drawButton = rootView!!.findViewById(R.id.bt_draw)
        videoUnlockButton = rootView!!.findViewById(R.id.video_unlock)
        layout = rootView!!.findViewById(R.id.layout)
        wheelView = rootView!!.findViewById(R.id.wheel)
        // The four click listeners are each built from this fragment plus a distinct code, 0 to 3.
        rootView!!.findViewById<View>(R.id.bt_display_back).setOnClickListener(LotteryClickListener(this, 0))
        lotteryCountView = rootView!!.findViewById(R.id.count)
        // The counter shows the count at creation time. Later changes reach it only through
        // onLotteryChangedEvent.
        lotteryCountView?.setCoinCount(UserProxy.lottery)
        rootView!!.findViewById<View>(R.id.bt_buy_lotteries).setOnClickListener(LotteryClickListener(this, 1))
        drawButton!!.setOnClickListener(LotteryClickListener(this, 2))
        val loaded = AdsManager.isLoaded("hint")
        // The button is enabled only when the ad slot is already loaded. Otherwise the delayed
        // task below is posted.
        videoUnlockButton!!.setTypeAndEnable(1012, loaded)
        // Re-check the ad availability later when it is not ready yet
        if (!loaded)
            rootView!!.postDelayed(LotteryDelayedTask(this, 1), 1000L)
        videoUnlockButton!!.setOnClickListener(LotteryClickListener(this, 3))
        updateButtonVisibility()
        // The wheel scales to full size over 300 ms. After that, LotteryDelayedTask runs with code
        // 0.
        wheelView!!.animate().scaleX(1F).scaleY(1F).setDuration(300).withEndAction(LotteryDelayedTask(this, 0)).start()
        return rootView
    }

    /**
     * Exactly one of the two buttons is visible at a time. For example, a count of 3 shows the
     * draw button, while a count of 0 shows the video unlock button.
     */
    fun updateButtonVisibility() {
        if (UserProxy.lottery > 0) {
            drawButton!!.visibility = View.VISIBLE
            videoUnlockButton!!.visibility = View.GONE
            return
        }
        videoUnlockButton!!.visibility = View.VISIBLE
        drawButton!!.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here stops count and VIP events from reaching a fragment whose views are
        // gone.
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which allows the view updates inside.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLotteryChangedEvent(lotteryChangedEvent: LotteryChangedEvent) {
        updateButtonVisibility()
        lotteryCountView?.setCoinCount(UserProxy.lottery)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVIPStateChangedEvent(vipStateChangedEvent: VIPStateChangedEvent?) {
        try {
            if (UserProxy.isVip()) {
                AdConfigManager.instance.destroyEditImgAds()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
