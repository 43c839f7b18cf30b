package app.guide3d

import com.bradalix.pixel.business.edit.three.widget.PixelGLSurfaceView
import com.bradalix.pixel.common.model.event.Pixel3DLoadFinishEvent
import o5.e_2

/**
 * Posts the load finish event unless skipped, then passes the index to the
 * touch listener and marks it ready.
 */
class LoadFinishRunnable(
    val skipEvent: Boolean,
    val pixelColors: List<*>,
    val glView: PixelGLSurfaceView,
    val index: Int
) : Runnable {

    override fun run() {
        if (!skipEvent) {
            e_2.b().e(Pixel3DLoadFinishEvent(pixelColors))
        }
        // The index is assigned before ready turns true, so the listener is never marked ready
        // while it still holds the earlier index.
        glView.touchListener!!.index = index
        glView.touchListener!!.ready = true
    }
}
