package edit.callbacks

import app.media.ImageUtils

// === RUNNABLE (runs the callback in the way chosen by action) ===
class DialogCallbackRunnable(val callback: Runnable?, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            // The shared loading dialog is cleared even when dismiss throws or it is already null.
            // The callback then runs only if present.
            0 -> {
                try {
                    ImageUtils.loadingDialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ImageUtils.loadingDialog = null
                if (callback != null) callback.run()
            }
            // Every other action runs the callback, which must be non-null: 3 to 8 are the
            // confirm dialogs' callbacks (clear canvas, clear mirror, save permission, delete
            // canvas, delete picture, redraw), 9 and above the purchases' (whose toast and VIP
            // mark PixelPurchase does itself).
            1 -> callback!!.run()
            2 -> callback!!.run()
            3 -> callback!!.run()
            4 -> callback!!.run()
            5 -> callback!!.run()
            6 -> callback!!.run()
            7 -> callback!!.run()
            8 -> callback!!.run()
            9 -> callback!!.run()
            else -> callback!!.run()
        }
    }
}
