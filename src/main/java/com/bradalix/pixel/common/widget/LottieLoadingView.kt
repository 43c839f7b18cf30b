/*
 * Shows either a Lottie progress animation or a retry area inside an inflated child layout, and
 * switches between the two. The constructor reads the animation resource and a square size from
 * styled attributes. onFinishInflate then inflates the child, sizes and loads the animation, wires
 * the retry tap and attaches everything. A retry tap switches back to progress before the click is
 * forwarded, so callers only need to call showRetryLayout on failure.
 */
package com.bradalix.pixel.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.bradalix.pixel.R

class LottieLoadingView : RelativeLayout {
    private var mRootView: ViewGroup? = null
    private var lottieLAV: LottieAnimationView? = null
    private var mProgressView: ViewGroup? = null
    private var mRetryLayout: ViewGroup? = null
    @JvmField
    var retryClickListener: OnClickListener? = null
    private var lottieRawResId = R.raw.animation_loading_black
    private var cxyLottieWH = context.resources.getDimension(R.dimen.global_pixel_12)

    /**
     * Only the XML constructor exists. Property defaults are already set when this body runs, so a
     * failed attribute read keeps them. Indices 0 and 1 are read by position.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        try {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LottieLoadingView)
            lottieRawResId = typedArray.getResourceId(0, lottieRawResId)
            cxyLottieWH = typedArray.getDimension(1, cxyLottieWH)
            typedArray.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        val inflater = LayoutInflater.from(context)
        // The child is inflated without a parent, so its own layout params are ignored and it gets
        // WRAP_CONTENT from the addView below.
        mRootView = inflater.inflate(R.layout.widget_full_screen_loading_red_layout, null, false) as ViewGroup
        lottieLAV = mRootView!!.findViewById(R.id.fullImageLAV)

        val layoutParams = lottieLAV?.layoutParams
        // The same dimension is used for width and height, truncated to whole pixels, so the
        // animation stays square; for example, 12.7px becomes 12.
        layoutParams!!.width = cxyLottieWH.toInt()
        layoutParams.height = cxyLottieWH.toInt()
        lottieLAV?.layoutParams = layoutParams

        mProgressView = mRootView!!.findViewById(R.id.mProgressView)
        mRetryLayout = mRootView!!.findViewById(R.id.mRetryLayout)
        // The progress view is shown before the listener runs, so the listener may call
        // showRetryLayout again to override it.
        mRetryLayout?.setOnClickListener {
            showProgressLayout()
            retryClickListener?.onClick(it)
        }
        addView(mRootView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        lottieLAV?.setAnimation(lottieRawResId)
    }

    fun setRetryClickListener(callback: OnClickListener) {
        this.retryClickListener = callback
    }

    /**
     * Before onFinishInflate both views are null, so this and showRetryLayout do nothing.
     */
    fun showProgressLayout() {
        mProgressView?.visibility = VISIBLE
        mRetryLayout?.visibility = GONE
    }

    fun showRetryLayout() {
        mRetryLayout?.visibility = VISIBLE
        mProgressView?.visibility = GONE
    }
}
