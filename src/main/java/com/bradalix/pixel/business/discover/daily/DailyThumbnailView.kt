/*
 * Shows one daily thumbnail with a looping gift-box animation over it until the user opens it once
 * per calendar day, then lets taps open the image. The constructor inflates the child layout, and
 * onFinishInflate attaches it and registers the view with ViewCache. setMode picks the box
 * background and calls refreshState, which reads AppSetting.lastClickDailyTime to choose between
 * the hidden box and the looping box. A tap on either the box or the view runs playExitAnimation
 * first. Only a later tap, once the box is gone, reaches the image screen.
 */
package com.bradalix.pixel.business.discover.daily

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bradalix.pixel.R
import com.bradalix.pixel.business.library.widget.ThumbnailView
import com.bradalix.pixel.common.ActivityNavigation
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.model.cache.ViewCache
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.widget.StrokeTextView
import com.bradalix.pixel.common.widget.scale.AnimationScaleHelper

class DailyThumbnailView : RelativeLayout {

    /**
     * Must be set before a tap reaches openPixelImage, which dereferences it with !!.
     */
    var pixelImage: PixelImage? = null
    private val scaleHelper: AnimationScaleHelper
    private var contentView: ViewGroup
    var imageView: ThumbnailView
    var boxAnimation: LottieAnimationView
    var dayText: StrokeTextView
    /**
     * Only 1, 2 and 3 change the box background in setMode; any other value keeps the current
     * background but still refreshes state.
     */
    var mode : Int = 1
        private set

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        scaleHelper = AnimationScaleHelper(this)
        // Inflated with a null root, so nothing is attached yet; onFinishInflate adds it once this
        // view's own inflation ends.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_daily_thumbnail, null, false) as ViewGroup
        imageView = contentView.findViewById(R.id.image)
        boxAnimation = contentView.findViewById(R.id.boxLAV)
        dayText = contentView.findViewById(R.id.dayTv)
    }

    fun openPixelImage() {
        val name =
            if (boxAnimation?.visibility == View.VISIBLE) {
                playExitAnimation()
                return
            } else {
                "discovery"
            }
        // Unwraps at most one ContextWrapper level; if that base is not an Activity, the tap does
        // nothing.
        var activity =
            if (context is Activity) {
                context as Activity
            } else {
                (context as ContextWrapper).baseContext as? Activity ?: return
            }
        ActivityNavigation.startForPixelImage(activity, pixelImage!!, name)
    }

    fun playExitAnimation() {
        // Storing the time makes refreshState hide the box for the rest of this day.
        AppSetting.lastClickDailyTime = System.currentTimeMillis()
        var animationView = boxAnimation
        // play the opening part of the box animation once
        animationView.pauseAnimation()
        // The max is raised to 48 before the min moves to 37, so the range never passes through
        // min 37 with the looping max of 36.
        animationView.setMaxFrame(48)
        animationView.setMinFrame(37)
        animationView.repeatCount = 0
        animationView.playAnimation()
        // hide anim
        animationView.animate().alpha(0f).setStartDelay(200).setDuration(300)
            .withEndAction {
                boxAnimation.visibility = View.GONE
            }.start()
    }

    // Check if it's a new day, refresh the view
    fun refreshState() {
        // A stored time of 0, or any time from an earlier day, shows the box and starts frames 0
        // to 36 looping.
        val isToday = DateUtils.isToday(AppSetting.lastClickDailyTime)
        if (isToday) {
            boxAnimation?.visibility = View.GONE
        } else {
            boxAnimation?.visibility = View.VISIBLE
            // start play anim
            boxAnimation.setMinFrame(0)
            boxAnimation.setMaxFrame(36)

            boxAnimation?.alpha = 1f
            boxAnimation.repeatCount = LottieDrawable.INFINITE
            boxAnimation?.playAnimation()

            // This is the box's own listener, so a tap on the box plays the exit animation even
            // while the parent's scale helper wraps clicks.
            boxAnimation?.setOnClickListener { playExitAnimation() }
        }

        imageView?.visibility = View.VISIBLE
        scaleHelper?.setScaleValue(0.95f)
        // Routed through the overridden setOnClickListener, so the scale helper decides when the
        // click fires.
        setOnClickListener { openPixelImage() }
    }

    fun setMode(type : Int){
        mode = type
        when(mode){
            1->{
                boxAnimation.setBackgroundColor(0xffffffff.toInt())
            }
            2->{
                boxAnimation.setBackgroundResource(R.drawable.shape_daily)
            }
            3->{
                boxAnimation.setBackgroundResource(R.drawable.shape_daily)
            }
        }
        refreshState()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(contentView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Runs after addView so the registered view already holds its content.
        ViewCache.putDailyView(this)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return scaleHelper.onTouchEvent(event)
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // Listeners never reach View's own click handling; the scale helper holds them and
        // onTouchEvent feeds it every event.
        scaleHelper.setClickListener(listener)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
