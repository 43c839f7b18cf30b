/*
 * Loading overlay for the edit screen. It adds an inflated progress layer, fakes progress up to 95
 * with an animator, optionally shows a random tip drawn into a bitmap, and fades itself out on
 * dismissal. startProgress sets a deadline three seconds ahead. dismissWhenReady either dismisses
 * at once or waits out the rest of that deadline before calling dismiss, which completes the bar
 * and runs the caller's runnable.
 */
package com.bradalix.pixel.business.edit.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.bradalix.pixel.R
import app.pixel.create.DispatchRunnable
import app.media.MainThread
import java.util.Random

class EditLoadingView : RelativeLayout {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var loadingLayout: ViewGroup? = null
    var progressBar: ProgressBar? = null

    var progressAnimator: ValueAnimator? = null

    /**
     * Deadline in epoch milliseconds before which dismissWhenReady holds back. It stays 0 until
     * startProgress runs.
     */
    var shownUntil = 0L

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    fun startProgress(playTips: Boolean) {
        if (playTips) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.textSize = resources.getDimension(R.dimen.sp_19)
            paint.color = Color.parseColor("#888888")
            paint.textAlign = Paint.Align.CENTER;
            val resStrName = intArrayOf(R.string.edit_loading_tips_one, R.string.edit_loading_tips_two,
                R.string.edit_loading_tips_three, R.string.edit_loading_tips_four)
            val resources = context.resources

            val tipStr = resources.getString(resStrName[Random().nextInt(resStrName.size)])
            val rect = Rect()
            // Only the first character is measured, so the bitmap height comes from one glyph. A
            // glyph 40 px tall gives a bitmap 40 * 2 + 10 = 90 px tall and as wide as the screen.
            paint.getTextBounds(tipStr, 0, 1, rect)
            val metrics = context?.let {
                val info = DisplayMetrics()
                val windowsManager = it.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                if (windowsManager.defaultDisplay != null) {
                    windowsManager.defaultDisplay.getMetrics(info)
                }

                info
            }
            val bitmap = Bitmap.createBitmap((metrics?.widthPixels ?: 0), rect.height() * 2 + 10, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Drawn with centered alignment at the bitmap's middle, so the baseline sits at half
            // height and any descenders fall into the lower half.
            canvas.drawText(tipStr, bitmap.width / 2f, bitmap.height / 2f, paint)
            val imgView = findViewById<ImageView>(R.id.iv_loading_tips)
            imgView.setImageBitmap(bitmap)
            val anim = AnimationUtils.loadAnimation(context, R.anim.tip_text);
            anim.fillAfter = true
            imgView.startAnimation(anim)
        }
        // Cancelling first keeps a repeated call from leaving two animators writing to the same
        // bar.
        progressAnimator?.cancel()
        // Stops at 95 so that the final jump to 100 is left for dismiss.
        progressAnimator = ValueAnimator.ofInt(0, 95).setDuration(1500)
        progressAnimator?.interpolator = AccelerateDecelerateInterpolator()
        progressAnimator?.addUpdateListener { animation ->
            val aniVal = animation.animatedValue as Int
            progressBar?.progress = aniVal
        }
        progressAnimator?.start()

        shownUntil = System.currentTimeMillis() + 3000
    }

    fun dismiss(runnable: Runnable) {
        if (progressAnimator != null) {
            progressAnimator?.cancel()
        }
        progressBar?.progress = 100
        animate().alpha(0f).setStartDelay(200).setDuration(300)
            .withEndAction(androidx.constraintlayout.helper.widget.DispatchRunnable(this, 24))
            .start()
        // The runnable runs right away, while the fade is still pending, not after the fade ends.
        runnable.run()
    }

    fun dismissWhenReady(runnable: Runnable) {
        // A deadline of 0 or less means startProgress never ran, so there is nothing to wait for.
        // Otherwise, a call made 1000 ms after startProgress posts the dismissal with a 2000 ms
        // delay.
        if (shownUntil <= 0 || System.currentTimeMillis() > shownUntil) {
            dismiss(runnable)
        } else {
            MainThread.postDelayedOnMainThread(DispatchRunnable(9,  this, runnable), shownUntil - System.currentTimeMillis())
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val layoutInflater = LayoutInflater.from(context)
        loadingLayout = layoutInflater.inflate(R.layout.view_edit_loading_layer, null, false) as ViewGroup?
        progressBar = loadingLayout?.findViewById<ProgressBar>(R.id.pb_view_edit_loading)
        val params = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addView(loadingLayout, params)
    }
}
