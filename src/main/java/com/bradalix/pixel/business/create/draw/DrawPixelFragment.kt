/*
 * Runs the pixel drawing screen. It decodes the PixelImage from its arguments, wires up the
 * toolbar and palette controls, and prepares the canvas off the main thread while a loading view
 * runs. It is registered on the EventBus from onCreate to onDestroy and handles palette, color,
 * fill, music and VIP events on the main thread, pushing palette colors into colorAdapter and the
 * chosen color into imageView. Background music follows MusicManager flags across pause, resume
 * and destroy. Exiting goes through finishDrawing, which isExiting limits to a single run.
 */
package com.bradalix.pixel.business.create.draw

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import app.animation.DrawPixelClickListener
import app.animation.DrawPixelLoadObserver
import app.animation.ExitRunnable
import app.animation.PalettesDialog
import app.animation.PixelSaveLauncher
import com.bradalix.pixel.R
import com.bradalix.pixel.business.edit.widget.EditLoadingView
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.model.event.DrawColorChangedEvent
import com.bradalix.pixel.common.model.event.MusicDownloadFinishEvent
import com.bradalix.pixel.common.model.event.MusicStateChangedEvent
import com.bradalix.pixel.common.model.event.PalettesChangedEvent
import com.bradalix.pixel.common.model.event.SingleFillColorEvent
import com.bradalix.pixel.common.model.event.VIPStateChangedEvent
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.user.UserProxy
import com.bradalix.pixel.common.music.MusicManager
import com.bradalix.pixel.common.ui.BaseFragment
import com.bradalix.pixel.common.widget.scale.AnimationScaleImageView
import com.fenlazo.ad.AdConfigManager
import app.dispatch.PixelCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.media.JsonHelper
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class DrawPixelFragment : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE: Int = 0

        @JvmStatic
        fun updateMusicState() {
            val manager = MusicManager
            // Plays background music only when it is downloaded and sounds are on, and pauses it
            // in every other case. Both music events end up in this one check.
            if (manager.isDownloadedMusic() && manager.isOpenSounds)
                manager.playBackgroundMusic()
            else
                manager.pause()
        }
    }

    var pixelImage: PixelImage? = null
    var rootView: ViewGroup? = null
    var imageView: DrawImageView? = null
    var hintText: TextView? = null
    var gridCheckBox: CheckBox? = null
    var eraserButton: CheckBox? = null
    var symmetryCheckBox: CheckBox? = null
    var colorAdapter: DrawColorAdapter? = null
    var isExiting = false

    fun finishDrawing(fromButton: Boolean) {
        // Repeated exit requests, such as back pressed twice, return here after the first call has
        // set isExiting. That first call also turns off touch and scaling so the canvas cannot
        // change while it resets.
        if (isExiting) {
            return
        }
        // Throws if the fragment is detached. This happens before any state changes, and the call
        // returns without marking an exit when imageView is null.
        val activity = requireActivity()
        val view = imageView ?: return
        isExiting = true
        view.touchEnabled = false
        view.scaleEnabled = false
        // Leaves the canvas once the image view has been reset
        view.resetAndRun(ExitRunnable(activity, this, fromButton))
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onPalettesChangedEvent(event: PalettesChangedEvent) {
        // Because the subscription is sticky, the latest palette event is delivered again on
        // registration. The body acts only once colorAdapter is set.
        val adapter = colorAdapter
        if (adapter != null) {
            val palettes = event.palettes
            // Selection goes back to the first color because the old index may not exist in the
            // new list. The new list must be non-empty before currentColor is read below.
            adapter.curColorIndex = 0
            adapter.lastColorIndex = -1
            adapter.items.clear()
            adapter.items.addAll(palettes.getColorList())
            adapter.notifyDataSetChanged()
            // Posting the new current color lets onDrawColorChangedEvent update the canvas's
            // selectedColor, as a tap in DrawColorAdapter does.
            EventBus.getDefault().post(DrawColorChangedEvent(true, adapter.currentColor))
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDrawColorChangedEvent(colorEvent: DrawColorChangedEvent) {
        imageView?.selectedColor = colorEvent.color
        // A color picked from the swatches (fromAdapter true) unchecks the grid and symmetry
        // boxes. Events with fromAdapter false only change the color.
        if (colorEvent.fromAdapter) {
            gridCheckBox?.isChecked = false
            symmetryCheckBox?.isChecked = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicStateChangedEvent(stateEvent: MusicStateChangedEvent) {
        updateMusicState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicDownloadFinishEvent(downloadFinishEvent: MusicDownloadFinishEvent) {
        updateMusicState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSingleFillColorEvent(singleFillColorEvent: SingleFillColorEvent) {
        MusicManager.playNextSound()
        pixelImage?.let {
            // Shows the coordinates of the last entry in filledAreaList as 1-based values: an area
            // at x=0, y=4 shows "X=1 , Y=5". An empty list clears the hint.
            if (it.filledAreaList.size > 0) {
                val area = it.filledAreaList[it.filledAreaList.size - 1]
                hintText?.text = "X=" + (area.x + 1) + " , Y=" + (area.y + 1)
            } else {
                hintText?.text = ""
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVIPStateChangedEvent(vipStateChangedEvent: VIPStateChangedEvent?) {
        // Ad teardown runs only for VIP users, and its failures are only logged. The container
        // lookup and clearing below run whatever the VIP state is.
        try {
            if (UserProxy.isVip()) {
                AdConfigManager.instance.destroyEditImgAds()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Nothing happens when rootView is null or the id is not found in it.
        val group = rootView?.findViewById<ViewGroup>(2131361990)
        group?.removeAllViews()
    }

    override fun onPause() {
        super.onPause()
        val manager = MusicManager
        // With isOnlyEditPlay set, music belongs to this screen: it is paused here and restarted
        // in onResume.
        if (manager.isOnlyEditPlay) {
            manager.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        val manager = MusicManager
        if (manager.isOnlyEditPlay) {
            manager.start()
        }
    }

    override fun onKeyDown(i: Int, keyEvent: KeyEvent?): Boolean {
        // The back key starts the exit with fromButton=false and is consumed. Any other key
        // returns false, meaning it was not handled.
        if (i == KeyEvent.KEYCODE_BACK) {
            finishDrawing(false)
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        if (arguments != null) {
            // Reads the same key DrawActivity writes. pixelImage stays null when there are no
            // arguments.
            val json = arguments?.getString("param_pixel_image")
            pixelImage = JsonHelper.gson.fromJson(json, PixelImage::class.java)
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // Saves the current image every time instance state is saved. pixelImage must be non-null
        // here or this throws.
        PixelSaveLauncher.savePixelImage(requireActivity(), pixelImage!!, null, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        val manager = MusicManager
        // Music is released when it belongs only to this screen or sounds are off. Otherwise it
        // keeps playing after the fragment is destroyed.
        if (manager.isOnlyEditPlay || !manager.isOpenSounds) {
            manager.release()
        }
        // Ends the EventBus subscription started in onCreate.
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // The layout is inflated without a parent, so its root layout params are not resolved
        // against a container.
        val view = LayoutInflater.from(context).inflate(2131558539, null, false)
        rootView = view as ViewGroup
        hintText = rootView!!.findViewById(2131362862)
        // Each control gets a DrawPixelClickListener holding this fragment and a different index
        // from 0 to 4. The index is the only thing that differs between these listeners.
        rootView!!.findViewById<ImageView>(2131362096).setOnClickListener(DrawPixelClickListener(this, 0))
        rootView!!.findViewById<AnimationScaleImageView>(2131361983).setOnClickListener(DrawPixelClickListener(this, 1))
        rootView!!.findViewById<AnimationScaleImageView>(2131362781).setOnClickListener(DrawPixelClickListener(this, 2))
        val loadingView = rootView!!.findViewById<EditLoadingView>(R.id.loadingLayout)
        eraserButton = rootView!!.findViewById(2131362243)
        eraserButton!!.setOnClickListener(DrawPixelClickListener(this, 3))
        rootView!!.findViewById<View>(2131362116).setOnClickListener(DrawPixelClickListener(this, 4))
        rootView!!.findViewById<View>(R.id.draw_palettes_button).setOnClickListener { PalettesDialog(requireActivity()).show() }
        // Started before the background work is subscribed. The observer below is given this same
        // loadingView together with the fragment.
        loadingView.startProgress(true)
        // Prepares the canvas in the background, then hands the result to the main thread
        Observable.just("")
            .subscribeOn(Schedulers.io())
            .map(PixelCallback(this, 0))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DrawPixelLoadObserver(this, loadingView))
        // Sent each time the view is created, so a recreated view sends the event again.
        Analyze.sendEvent("create", "action", "canvas_show")
        return rootView
    }


}
