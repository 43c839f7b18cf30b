/*
 * Hosts the native 3D coloring renderer in an OpenGL ES 3 surface and answers its callbacks.
 * setPixelImage creates the renderer from the image's "extra" and "fillArea" files and completes
 * the GLSurfaceView setup. It must be called once before the view is attached, because
 * GLSurfaceView accepts setRenderer only once. The callbacks check tool counts on UserProxy and
 * post events or tasks so that the app reacts. Camera changes are queued onto the GL thread.
 */
package com.bradalix.pixel.business.edit.three.widget

import android.content.Context
import android.opengl.EGL14
import android.opengl.GLSurfaceView
import android.util.AttributeSet

import app.guide3d.GLSurfaceTask
import app.guide3d.ThingsUsedTask
import app.media.MainThread
import app.pixel.create.DispatchRunnable

import app.three.data.CameraParams

import callback.CreateCallback

import com.bradalix.pixel.business.edit.three.jni.NativeCallback
import com.bradalix.pixel.business.edit.three.jni.PixelGLRenderer
import com.bradalix.pixel.common.model.event.SingleFillColor3DEvent
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.user.UserProxy

import gl.PixelEglConfigChooser
import app.three.touch.PixelTouchListener

import java.util.Objects

import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay

import org.greenrobot.eventbus.EventBus

class PixelGLSurfaceView(context: Context, attr: AttributeSet) :
    GLSurfaceView(context, attr), CreateCallback, NativeCallback,
    GLSurfaceView.EGLContextFactory {
    var pixelImage: PixelImage? = null
        private set
    var renderer: PixelGLRenderer? = null
    var touchListener: PixelTouchListener? = null
    var created = false
    /**
     * This becomes true on the first onColorFilled and is never cleared here.
     */
    var isColorFilled = false

    fun resetCamera() {
        val cameraParams = CameraParams()
        cameraParams.nearPlane = 0.1f
        cameraParams.maxAngle = 30f
        cameraParams.minAngle = -30f
        cameraParams.scale = 1f

        // queueEvent runs the task on the GL render thread, so the camera values are applied there
        // rather than on the UI thread.
        queueEvent(DispatchRunnable(8, this, cameraParams))
    }

    fun setPixelImage(pixelImage: PixelImage) {
        this.pixelImage = pixelImage

        renderer = PixelGLRenderer(
            context,
            this,
            this
        )

        renderer!!.setData(
            pixelImage.getLocalStorePathByName("extra").absolutePath,
            pixelImage.getLocalStorePathByName("fillArea").absolutePath
        )

        // The version, config chooser and context factory must all be set before setRenderer,
        // which starts the GL thread.
        setEGLContextClientVersion(3)
        setEGLConfigChooser(PixelEglConfigChooser())
        setEGLContextFactory(this)
        setRenderer(renderer)
        // The surface redraws every frame, not only on requestRender.
        renderMode = RENDERMODE_CONTINUOUSLY

        touchListener = PixelTouchListener(
            this,
            renderer!!
        )

        setOnTouchListener(touchListener)
    }

    /**
     * Because this view replaces the default context factory, the ES 3 version attribute has to be
     * given here again to match setEGLContextClientVersion.
     */
    override fun createContext(egl: EGL10, display: EGLDisplay, config: EGLConfig): EGLContext {
        val attrs = intArrayOf(
            EGL14.EGL_CONTEXT_CLIENT_VERSION, 3,
            EGL14.EGL_NONE
        )
        return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attrs)
    }

    override fun destroyContext(egl: EGL10, display: EGLDisplay, context: EGLContext) {
        if (!egl.eglDestroyContext(display, context)) {
            Objects.toString(display)
            Objects.toString(context)
        }

        // This relies on setPixelImage having set the renderer. The renderer is notified after the
        // context is gone, whether or not eglDestroyContext succeeded.
        renderer!!.onEglContextDestroy()
    }

    override fun ensureThingsEnable(thing: Int): Boolean {
        // Thing 1 is checked against bombs and thing 2 against buckets, and any other value counts
        // as not available.
        val enough = when (thing) {
            1 -> UserProxy.bombCount > 0
            2 -> UserProxy.bucketCount > 0
            else -> false
        }

        if (!enough) {
            // When the count is short, the main thread is handed a GLSurfaceTask for that thing,
            // and false is returned.
            MainThread.postOnMainThread(GLSurfaceTask(thing, this))
        }

        return enough
    }

    override fun onAnimStateChanged(state: Int) {
    }

    override fun onColorFilled(color: Int) {
        isColorFilled = true
        // The filled color is forwarded as an event for listeners outside the GL view.
        EventBus.getDefault().post(SingleFillColor3DEvent(color))
    }

    override fun onColorWrongClick(index: Int) {
    }

    override fun onFirstTouchAutoScaleFired() {

    }

    override fun onThingsUsed(thing: Int) {
        // ThingsUsedTask is run on the main thread for the tool that was used.
        MainThread.postOnMainThread(ThingsUsedTask(thing))
    }

    override fun onTouchStateChanged(state: Int) {
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
