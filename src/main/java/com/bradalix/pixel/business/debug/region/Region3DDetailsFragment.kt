/*
 * A fragment that hosts the 3D pixel editor view. It loads the native library "bp" when
 * constructed and reads a PixelImage from the JSON argument "params_extra" in onCreate.
 * onCreateView hands that image to PixelGLSurfaceView. EventBus events drive the rest. A
 * load-finish event sums the color counts into FillColorLauncher's static fields, posts
 * EditImageInitComplete, schedules a render and marks loading as done. An exception event finishes
 * the activity with a toast. An exit event finishes the activity unless loading is done and the
 * colors are filled. Pause and resume are passed on to the GL view; onDestroy may release music,
 * notifies the renderer and unregisters from EventBus.
 */
package com.bradalix.pixel.business.debug.region

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import app.media.JsonHelper
import app.media.MainThread
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.business.edit.three.widget.PixelGLSurfaceView
import com.bradalix.pixel.business.edit.widget.EditAppbarLayout
import com.bradalix.pixel.common.model.event.EditClickExitEvent
import com.bradalix.pixel.common.model.event.EditImageInitComplete
import com.bradalix.pixel.common.model.event.Pixel3DLoadFinishEvent
import com.bradalix.pixel.common.model.event.Pixel3DThrowExceptionEvent
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.music.MusicManager
import com.bradalix.pixel.common.ui.BaseFragment
import edit.callbacks.FillColorLauncher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Region3DDetailsFragment : BaseFragment() {

    companion object {

        private const val defaultFlag = 0
    }

    var pixelImage: PixelImage? = null
    private var loadFinished = false
    private var rootView: ViewGroup? = null
    var glSurfaceView: PixelGLSurfaceView? = null
    private var exitPending = false

    init {
        // Runs for every instance; repeated System.loadLibrary calls for the same library in one
        // process do nothing more.
        System.loadLibrary("bp")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so events arrive for the
        // fragment's whole lifetime, even while its view is gone.
        EventBus.getDefault().register(this)
        arguments?.let {
            // Without this argument pixelImage stays null, and the non-null assertion in
            // onCreateView fails.
            pixelImage = JsonHelper.gson.fromJson(it.getString("params_extra"), PixelImage::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_edit_3d, null, false) as ViewGroup
        glSurfaceView = rootView!!.findViewById(R.id.gl_surface_view)
        glSurfaceView!!.setPixelImage(pixelImage!!)
        val editAppbarLayout = rootView!!.findViewById<EditAppbarLayout?>(R.id.edit_app_bar_layout)
        // The edit app bar's own back button is hidden on this screen.
        editAppbarLayout?.backButton!!.visibility = View.GONE

        val btnTemp = rootView!!.findViewById<Button>(R.id.btn_temp)
        // This button is the visible way to leave the screen.
        btnTemp.setOnClickListener { activity?.finish() }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Music is released only when it plays just in the editor or sounds are turned off;
        // otherwise it keeps playing after the screen closes.
        if (MusicManager.isOnlyEditPlay || !MusicManager.isOpenSounds) {
            MusicManager.release()
        }
        if (glSurfaceView != null) {
            // Lets the renderer tear down its own state when the fragment is destroyed.
            glSurfaceView?.renderer!!.onActivityDestroy()
        }
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditClickExitEvent(event: EditClickExitEvent) {
        try {
            // Once the model is loaded and colored, the first exit request is swallowed
            if (loadFinished && glSurfaceView != null && glSurfaceView?.isColorFilled == true) {
                if (exitPending) {
                    return
                }
                exitPending = true
                return
            }
            // Reached while the model is not yet loaded or not yet filled with color.
            activity?.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        // Passes the fragment's pause on to the GL view; onResume below does the same for resume.
        glSurfaceView?.onPause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixel3DLoadFinishEvent(event: Pixel3DLoadFinishEvent) {
        try {
            val pixelColorList = event.pixelColor3DList
            // Both values are zeroed before summing, so a repeated event does not add onto the old
            // totals. For example, totals 10 and 5 with filled counts 3 and 0 give fillWidth 15,
            // fillHeight 3 and fillReserved 15.
            FillColorLauncher.fillWidth = 0
            FillColorLauncher.fillHeight = 0
            for (item in pixelColorList) {
                FillColorLauncher.fillWidth += item.totalCount
                FillColorLauncher.fillHeight += item.filledCount
            }
            FillColorLauncher.fillReserved = FillColorLauncher.fillWidth
        } catch (e: Exception) {
            e.printStackTrace()
            activity?.finish()
            Toast.makeText(App.instance!!, R.string.please_retry_, Toast.LENGTH_SHORT).show()
        }
        // This event and the steps after it run even when the try block failed and finish was
        // requested.
        EventBus.getDefault().post(EditImageInitComplete(
                true, rootView?.findViewById<ViewGroup?>(R.id.fl_root_container)))
        // Rendering is requested 400 ms later on the main thread. glSurfaceView is read when the
        // task runs, and ?. skips the call if the view is gone.
        MainThread.postDelayedOnMainThread(Runnable { glSurfaceView?.requestRender() }, 400L)
        // Set only after the event is handled; onEditClickExitEvent checks it.
        loadFinished = true
        MusicManager.playNextSound()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixel3DThrowExceptionEvent(event: Pixel3DThrowExceptionEvent) {
        try {
            // A failure while loading the 3D model closes the screen and asks the user to retry.
            activity?.finish()
            Toast.makeText(App.instance!!, R.string.please_retry_, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        glSurfaceView?.onResume()
    }
}
