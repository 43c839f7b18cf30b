/*
 * A ValueAnimator that moves one dot's y from its start to half the screen height at a constant
 * speed. It holds the dot's x, size, paint and random flip flag for the drawing view, which gets
 * each frame through an AnimationUpdateListener.
 */
package app.result.render

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.DisplayMetrics
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import app.animation.AnimationUpdateListener
import com.bradalix.pixel.business.result.widget.ResultBackgroundView
import java.util.Random

class BackgroundDotAnimator(view: ResultBackgroundView,
                            val x: Int,
                            startY: Int,
                            val size: Int
) : ValueAnimator() {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val flipped = Random().nextBoolean()
    var y: Float = startY.toFloat()
    val endY: Float

    init {
        val context: Context? = view.context
        // Half of the screen height is where the animation ends.
        val screenHeight: Int
        // With no context, or no default display to fill the fresh DisplayMetrics, the height is 0
        // and the dot heads to y = 0.
        if (context == null) {
            screenHeight = 0
        } else {
            val metrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            if (windowManager.defaultDisplay != null) {
                windowManager.defaultDisplay.getMetrics(metrics)
            }
            screenHeight = metrics.heightPixels
        }
        endY = screenHeight / 2.0f
        paint.color = Color.parseColor("#DBD2FF")
        setFloatValues(y, endY)
        // Ten ms per pixel, counted after truncation: going from 100 to 1000.6 gives 900 * 10 =
        // 9000 ms.
        setDuration(Math.abs(endY - y).toLong() * 10)
        addUpdateListener(AnimationUpdateListener(3, this, view))
        setInterpolator(LinearInterpolator())
    }
}
