/*
 * Feeds value animator frames into a 3D color view: mode 0 sets an Int progress, while other modes
 * set a Float path progress and redraw.
 */
package app.guide3d

import android.animation.ValueAnimator
import com.bradalix.pixel.business.edit.three.widget.PixelColor3DView

class ColorAnimationListener(val view: PixelColor3DView, val mode: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            // The animator must produce Int values here, or the cast fails.
            0 -> view.setProgress(animation.animatedValue as Int)
            else -> {
                view.pathProgress = animation.animatedValue as Float
                view.invalidate()
                // A finished path animation is marked as inactive with -1
                if (view.pathProgress == 1f) {
                    view.pathProgress = -1f
                }
            }
        }
    }
}
