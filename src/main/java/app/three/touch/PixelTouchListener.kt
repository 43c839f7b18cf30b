package app.three.touch

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.pixel.create.DispatchRunnable
import app.three.data.TouchData
import com.bradalix.pixel.business.edit.three.jni.PixelGLRenderer
import com.bradalix.pixel.business.edit.three.widget.PixelGLSurfaceView
import kotlin.math.abs

/**
 * Turns the 3D view's touch events into TouchData and hands each to the renderer on the GL
 * thread, where the native side tells taps from turns and moves. Nothing is passed on before the
 * model has loaded (ready) or while touch is disabled.
 */
class PixelTouchListener(
    val view: PixelGLSurfaceView,
    val renderer: PixelGLRenderer
) : View.OnTouchListener {
    /**
     * The model's bottom padding in pixels, handed over once the model has loaded.
     */
    var index = 0
    var ready = false
    var isTouchEnabled = true

    private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var moved = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (!ready || !isTouchEnabled) return true
        val action = event.actionMasked
        val x = event.getX(0)
        val y = event.getY(0)
        if (action == MotionEvent.ACTION_DOWN) {
            downX = x
            downY = y
            lastX = x
            lastY = y
            moved = false
        }
        if (!moved && (abs(x - downX) > touchSlop || abs(y - downY) > touchSlop)) {
            moved = true
        }
        val data = TouchData(
            action, x - lastX, y - lastY, x, y,
            event.pointerCount, if (moved) 1 else 0, event.eventTime
        )
        lastX = x
        lastY = y
        view.queueEvent(DispatchRunnable(6, this, data))
        return true
    }
}
