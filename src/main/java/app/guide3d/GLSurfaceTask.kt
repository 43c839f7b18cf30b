package app.guide3d

import android.app.Activity
import android.content.ContextWrapper
import com.bradalix.pixel.business.edit.three.widget.PixelGLSurfaceView
import com.bradalix.pixel.common.dialog.VideoUnlockDialog

/**
 * Mode 0 offers the tool unlock dialog for [value] 1 or 2, mode 1 clears the
 * color selection and sets the thing mode, any other mode selects the color at [value].
 */
class GLSurfaceTask(
    val glView: PixelGLSurfaceView,
    val value: Int,
    val mode: Int
) : Runnable {

    /**
     * This constructor always uses mode 0, the unlock offer.
     */
    constructor(value: Int, glView: PixelGLSurfaceView) : this(glView, value, 0)

    override fun run() {
        val context = glView.context
        when (mode) {
            // In mode 0, values other than 1 and 2 do nothing.
            0 -> if (value == 1) {
                // The view's context may be a wrapper. Its base context is used when that is an
                // Activity, and !! throws otherwise.
                VideoUnlockDialog.tryShowUnlockForTool((if (context is Activity) context else (context as ContextWrapper).baseContext as? Activity)!!, 3, true)
            } else if (value == 2) {
                VideoUnlockDialog.tryShowUnlockForTool((if (context is Activity) context else (context as ContextWrapper).baseContext as? Activity)!!, 2, true)
            }
            1 -> {
                glView.renderer!!.scheduleSelectColorByIndex(-1)
                glView.renderer!!.setThingMode(value)
            }
            else -> glView.renderer!!.scheduleSelectColorByIndex(value)
        }
    }
}
