package edit.callbacks

import com.bradalix.pixel.common.dialog.ConfirmDialog
import com.bradalix.pixel.common.purchase.PixelPurchaseBuyGoods1
import com.bradalix.pixel.common.purchase.PixelPurchaseBuyLifeTimeRemoveAds1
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
            // Actions 1 and 2 require a non-null callback. Any action above 9, or below 0, goes to
            // the remove-ads purchase handler.
            1 -> callback!!.run()
            2 -> callback!!.run()
            3 -> ConfirmDialog.runClearCanvas(callback)
            4 -> ConfirmDialog.runClearMirror(callback)
            5 -> ConfirmDialog.runSavePermission(callback)
            6 -> ConfirmDialog.runDelCanvas(callback)
            7 -> ConfirmDialog.runDelPixelImage(callback)
            8 -> ConfirmDialog.runRedrawPixelImage(callback)
            9 -> PixelPurchaseBuyGoods1.runCallback(callback)
            else -> PixelPurchaseBuyLifeTimeRemoveAds1.runCallback(callback)
        }
    }
}
