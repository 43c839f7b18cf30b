package com.applovin.impl

import android.graphics.Bitmap
import app.media.MainThread
import com.bradalix.pixel.business.edit.three.widget.PixelGLSurfaceView
import com.bradalix.pixel.common.model.pixel.PixelImage
import java.io.FileOutputStream

/**
 * R8 holder. Kind 7 runs on the 3D view's GL thread: writes the native save state and, when
 * writeThumbnail is set, the thumbnail rendered from it; then posts onSaved to the main thread,
 * or onFailed when saving threw.
 */
class SaveStateRunnable(
    private val view: PixelGLSurfaceView,
    private val writeThumbnail: Boolean,
    private val onSaved: Runnable,
    private val onFailed: Runnable,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            7 -> {
                try {
                    val renderer = view.renderer!!
                    renderer.saveStateToFile()
                    if (writeThumbnail) {
                        val file = view.pixelImage!!.getLocalStorePathByName(PixelImage.FN_THUMBNAIL)
                        FileOutputStream(file).use {
                            renderer.renderToBitmap().compress(Bitmap.CompressFormat.JPEG, 90, it)
                        }
                    }
                    MainThread.postOnMainThread(onSaved)
                } catch (e: Exception) {
                    e.printStackTrace()
                    MainThread.postOnMainThread(onFailed)
                }
            }
        }
    }
}
