/*
 * Overlay for fill-progress milestones and number bloom effects. After inflation it sizes a Lottie
 * view to the screen width and half that height, and keeps a bloom view for later use.
 * showProgress plays at most one Lottie tip per milestone, tracked by three flags.
 * playBloomAnimation resets the bloom view's look and fades it in.
 */
package com.bradalix.pixel.business.edit.widget

import ui.HideAfterAnimationListener
import ui.NumberBloomRunnable
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.bradalix.pixel.R

class FillProgressTipView : RelativeLayout {

    /**
     * Nothing in this class clears these flags, so each milestone fires at most once for the life
     * of the view.
     */
    var hasShown50 = false
    var hasShown100 = false
    var hasShownAny = false

    var tipLayout: ViewGroup? = null
    var lottieView: LottieAnimationView? = null
    var bloomView: PixelNumberBloomView? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        val layoutInflater = LayoutInflater.from(context)
        val layoutRes = R.layout.layout_fill_progress_tip
        tipLayout = layoutInflater.inflate(layoutRes, null, false) as ViewGroup?

        lottieView = tipLayout!!.findViewById<LottieAnimationView>(R.id.lottie_view)
        val layoutParam = lottieView!!.layoutParams
        val metrics = context?.let {
            val info = DisplayMetrics()
            val windowsManager = it.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            if (windowsManager.defaultDisplay != null) {
                windowsManager.defaultDisplay.getMetrics(info)
            }

            info
        }
        // On a 1080 px wide screen the animation is sized 1080 by 540 px.
        layoutParam.width = metrics?.widthPixels ?: 0
        layoutParam.height = metrics?.widthPixels?.div(2) ?: 0

        lottieView!!.layoutParams = layoutParam

        bloomView = tipLayout!!.findViewById(R.id.bloomView)
        addView(tipLayout, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
    }

    /**
     * Milestones are checked from highest to lowest, and a higher one also marks the lower ones. A
     * first call with 60 sets hasShown50 and hasShownAny and plays the second tip, after which
     * calls with 20 or 40 return early. A first jump straight to 100 means the 10 and 50 tips
     * never play.
     */
    fun showProgress(progress: Int) {
        if (progress >= 100 && !hasShown100) {
            hasShown50 = true
            hasShown100 = true
            hasShownAny = true
        } else if (progress >= 50 && !hasShown50) {
            hasShown50 = true
            hasShownAny = true
        } else if (progress >= 10 && !hasShownAny) {
            hasShownAny = true
        } else {
            return
        }

        lottieView?.apply {
            // Cancelled before a new animation is loaded so that a tip still playing does not
            // overlap the next one.
            this.cancelAnimation()
            this.visibility = View.VISIBLE
            if (progress >= 100) {
                this.setAnimation(R.raw.lottie_progress_tip_3)
            } else if (progress >= 50){
                this.setAnimation(R.raw.lottie_progress_tip_2)
            } else {
                this.setAnimation(R.raw.lottie_progress_tip_1)
            }
            this.addAnimatorListener(HideAfterAnimationListener(this))
            this.playAnimation()
        }
    }

    fun playBloomAnimation(originColor: Int, lastNumStr: String, newNumStr: String) {
        val bloomView = this.bloomView!!
        bloomView.visibility = View.VISIBLE
        bloomView.fillColor = originColor
        bloomView.text = newNumStr
        bloomView.alpha = 1f
        bloomView.translationX = 0f
        bloomView.translationY = 0f
        bloomView.scaleX = 1f
        bloomView.scaleY = 1f
        bloomView.invalidate()

        val hideEndActionRunnable = NumberBloomRunnable(bloomView, 0)
        // Cancelling the previous animator keeps its end action from firing partway through this
        // run.
        bloomView.showAnimator?.cancel()
        // Alpha goes back to 0 after being set to 1, so every run fades in from fully transparent
        // over 400 ms, and hideEndActionRunnable runs only when the fade completes.
        bloomView.alpha = 0f
        bloomView.showAnimator = bloomView.animate()
            .alpha(1f)
            .setDuration(400)
            .withEndAction(hideEndActionRunnable)
        bloomView.showAnimator?.start()
    }

}
