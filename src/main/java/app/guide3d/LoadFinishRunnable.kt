package app.guide3d

import app.three.data.PixelColor3D
import com.bradalix.pixel.business.edit.three.widget.PixelGLSurfaceView
import com.bradalix.pixel.common.model.event.Pixel3DLoadFinishEvent
import org.greenrobot.eventbus.EventBus

/**
 * Posts the load finish event unless skipped, then passes the index to the
 * touch listener and marks it ready.
 */
class LoadFinishRunnable(
    val skipEvent: Boolean,
    val pixelColors: List<PixelColor3D>,
    val glView: PixelGLSurfaceView,
    val index: Int
) : Runnable {

    override fun run() {
        if (!skipEvent) {
            EventBus.getDefault().post(Pixel3DLoadFinishEvent(pixelColors))
        }
        // The index is assigned before ready turns true, so the listener is never marked ready
        // while it still holds the earlier index.
        glView.touchListener!!.index = index
        glView.touchListener!!.ready = true
    }
}
