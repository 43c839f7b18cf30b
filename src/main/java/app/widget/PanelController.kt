package app.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

/**
 * Root of the floating "finish N pictures" tip window: holds the content, the window params and
 * the window manager it was added to.
 */
class PanelController(context: Context) : LinearLayout(context) {
    var content: ViewGroup? = null
    var params: WindowManager.LayoutParams? = null
    var manager: WindowManager? = null

    /**
     * Slides the window back above the screen, then removes it.
     */
    fun update() {
        val params = params ?: return
        val manager = manager ?: return
        if (!isAttachedToWindow) return
        val va = ValueAnimator.ofInt(params.y, -800).setDuration(500)
        va.addUpdateListener(WindowParamsAnimator(params, manager, this))
        va.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                close()
            }
        })
        va.start()
    }

    /**
     * Removes the window at once.
     */
    fun close() {
        if (isAttachedToWindow) {
            manager?.removeView(this)
        }
    }
}
