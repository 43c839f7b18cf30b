/*
 * Runs the mirror-mode pixel colouring screen. It reads a PixelImage from JSON arguments, inflates
 * the layout, and starts a background step (FragmentMapper) whose result reaches ImportObserver on
 * the main thread. Between registering in onCreate and unregistering in onDestroy it listens on
 * EventBus and turns fill, colour, tool, music and account events into palette updates, progress
 * recalculation, sounds, analytics and exit. Shared mutable state (pixelImage, view fields,
 * exiting, startTimeMillis, startCount) ties these handlers together, and initViews must have
 * filled the view fields before handlers that dereference them with !! run.
 */
package com.bradalix.pixel.business.edit.mirror

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import app.media.SafeToast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import pixel.render.ToolFlyAnimation
import callbacks.ToolClickListener
import callbacks.UnlockRewardCallback
import app.pixel.create.ImportObserver
import functions.FragmentMapper
import app.animation.FillLayer
import pixel.render.ColorBitmapHelper
import app.media.JsonHelper
import io.reactivex.rxjava3.core.Observable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.applovin.impl.EditFinishRunnable
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.business.edit.mirror.widget.MirrorImageView
import com.bradalix.pixel.business.edit.mirror.widget.MirrorPreview
import com.bradalix.pixel.business.edit.widget.BoxImageView
import com.bradalix.pixel.business.edit.widget.EditAppbarLayout
import com.bradalix.pixel.business.edit.widget.FillProgressTipView
import com.bradalix.pixel.business.edit.widget.PixelColorAdapter
import com.bradalix.pixel.business.edit.widget.PixelToolView
import com.bradalix.pixel.common.ads.AdsManager
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.model.event.EditClickExitEvent
import com.bradalix.pixel.common.model.event.EditColorChangedEvent
import com.bradalix.pixel.common.model.event.EditCountDownFinishEvent
import com.bradalix.pixel.common.model.event.GetToolEvent
import com.bradalix.pixel.common.model.event.MusicDownloadFinishEvent
import com.bradalix.pixel.common.model.event.MusicStateChangedEvent
import com.bradalix.pixel.common.model.event.NumberFillFinishedEvent
import com.bradalix.pixel.common.model.event.SingleFillColorEvent
import com.bradalix.pixel.common.model.event.ToolCountChangedEvent
import com.bradalix.pixel.common.model.event.VIPStateChangedEvent
import com.bradalix.pixel.common.model.pixel.PixelColor
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.user.UserProxy
import com.bradalix.pixel.common.music.MusicManager
import com.bradalix.pixel.common.ui.BaseFragment
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class EditMirrorFragment : BaseFragment() {
    companion object {
        const val defaultInt = 0

        /**
         * Requires pixelImage and rootView to be set first; pixelImage!! throws otherwise. Tool
         * types given here are the ones event handlers test: the clear tool's type 7 matches
         * onToolCountChangedEvent, and the fill tool's type 1 matches onGetToolEvent.
         */
        fun initViews(fragment: EditMirrorFragment) {
            // Captures the count at view setup; onSaveInstanceState later reports this value, not
            // startCount.
            fragment.currentCount = fragment.pixelImage!!.currentCount

            fragment.colorRecyclerView = fragment.rootView?.findViewById(R.id.colorRecyclerView)
            val manager = LinearLayoutManager(fragment.context)
            manager.orientation = androidx.recyclerview.widget.RecyclerView.HORIZONTAL
            fragment.colorRecyclerView?.layoutManager = manager

            fragment.colorAdapter = PixelColorAdapter()
            fragment.colorAdapter!!.loadColors(fragment.pixelImage!!)
            fragment.colorRecyclerView?.adapter = fragment.colorAdapter
            fragment.colorRecyclerView!!.recycledViewPool.setMaxRecycledViews(9999, 20)
            val animator = fragment.colorRecyclerView!!.itemAnimator as DefaultItemAnimator
            // With change animations off, notifyItemChanged in onSingleFillColorEvent rebinds a
            // palette row in place instead of cross-fading it.
            animator.supportsChangeAnimations = false

            updateBackgroundMusic()

            fragment.clearTool = fragment.rootView?.findViewById(R.id.clearTool)
            fragment.clearTool?.setToolType(7)
            fragment.clearTool?.setOnClickListener(ToolClickListener(fragment, 0))

            fragment.fillTool = fragment.rootView?.findViewById(R.id.fillTool)
            fragment.fillTool?.setToolType(1)
            fragment.fillTool?.hintShown = true
            fragment.fillTool?.toolCount = defaultInt
            fragment.fillTool?.setOnClickListener(ToolClickListener(fragment, 1))

            fragment.rootView?.findViewById<FillProgressTipView>(R.id.fillProgressTipView)
        }

        /**
         * Plays background music only when music is downloaded and sounds are enabled; any other
         * combination pauses it. Runs again on every music download or music state event, so
         * playback follows the latest settings.
         */
        fun updateBackgroundMusic() {
            val musicManager = MusicManager
            if (musicManager.isDownloadedMusic() && musicManager.isOpenSounds) {
                musicManager.playBackgroundMusic()
            } else {
                musicManager.pause()
            }
        }
    }

    var pixelImage: PixelImage? = null
    /**
     * Read only by onEditClickExitEvent: when true and the user has filled something, exit goes
     * through exitEdit instead of closing the activity directly.
     */
    var exitConfirmed = false
    var categoryKey: String? = null
    var currentCount = defaultInt

    // views
    var rootView: ViewGroup? = null
    var colorRecyclerView: androidx.recyclerview.widget.RecyclerView? = null
    var colorAdapter: PixelColorAdapter? = null
    var appbarLayout: EditAppbarLayout? = null
    var mirrorImageView: MirrorImageView? = null
    var clearTool: PixelToolView? = null
    var fillTool: PixelToolView? = null
    var mirrorPreview: MirrorPreview? = null
    var countDownImage: BoxImageView? = null
    var getToolImage: ImageView? = null

    // start of the current editing session, used for the engagement stats
    var startTimeMillis: Long = 0
    var startCount = defaultInt

    /**
     * Re-entry guard for exitEdit. Once true, later calls return at once, so an exit button press
     * and a max-progress completion cannot start two finish sequences.
     */
    var exiting = false

    /**
     * Analytics source tag sent with image events; replaced by the param_from argument when
     * arguments exist.
     */
    var source: String = "me"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        if (arguments != null) {
            val bundle = arguments
            val str = bundle?.getString("param_pixel_image")
            // If the string is missing, pixelImage can end up null, and the many pixelImage!! uses
            // below would then throw.
            pixelImage = JsonHelper.gson.fromJson<PixelImage>(str, PixelImage::class.java)
            val from = bundle?.getString("param_from")
            // When arguments exist they must include param_from, because the !! throws on a
            // missing value.
            source = from!!
            val cat = bundle?.getString("param_category_key")
            // categoryKey keeps its null default unless the argument is present.
            if (cat != null) {
                categoryKey = cat
            }
        }

    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        val li = android.view.LayoutInflater.from(context)
        rootView = li.inflate(R.layout.fragment_edit_mirror, null, false) as ViewGroup
        mirrorImageView = rootView!!.findViewById(R.id.mirrorImageView)
        mirrorPreview = rootView!!.findViewById(R.id.mirrorPreview)
        appbarLayout = rootView!!.findViewById(R.id.appbarLayout)
        countDownImage = rootView!!.findViewById(R.id.countDownImage)
        getToolImage = rootView?.findViewById(R.id.getToolImage)

        // A single emission starts the chain: the mapper runs on an io thread and its result is
        // handed to ImportObserver on the main thread, so view work stays on the UI thread.
        Observable.just("")
            .subscribeOn(Schedulers.io())
            .map(FragmentMapper(this, 3))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ImportObserver(1, this, this))
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Music is released only when it plays just inside the editor or sounds are off; otherwise
        // it keeps running for the rest of the app.
        if (MusicManager.isOnlyEditPlay || !MusicManager.isOpenSounds) {
            MusicManager.release()
        }
        // Paired with the register call in onCreate so events stop reaching this fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditClickExitEvent(event: EditClickExitEvent) {
        try {
            // The close reason is logged before deciding how to exit: mid_one_more if the layer
            // holds a user fill, otherwise mid_empty.
            if ((mirrorImageView?.canvasController?.layer as FillLayer?)?.hasUserFill == true) {
                Analyze.sendEvent("image_page_close", "reason", "mid_one_more")
            } else {
                Analyze.sendEvent("image_page_close", "reason", "mid_empty")
            }
            // Only a confirmed exit with user fill goes through exitEdit(false); every other case
            // closes the activity without the finish sequence.
            if (exitConfirmed) {
                if ((mirrorImageView?.canvasController?.layer as FillLayer?)?.hasUserFill == true) {
                    exitEdit(false)
                    return
                }
            }
            activity?.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * exceptionErrorPixel is passed through to EditFinishRunnable; onNumberFillFinishedEvent
     * passes true when the image reaches full progress, and the exit event passes false.
     */
    fun exitEdit(exceptionErrorPixel: Boolean) {
        if (exiting) {
            return
        }
        exiting = true
        val act = requireActivity()
        val ol = mirrorImageView?.canvasController
        if (ol != null) {
            // Whatever the controller mode, the layer is cast to FillLayer and its centre line is
            // hidden. Layer mode 0 redraws through redrawLayer, and any other mode redraws through
            // redrawLayerNotify(false).
            when (ol.mode) {
                1 -> {
                    val l = ol.layer as FillLayer
                    when (l.mode) {
                        0 -> {
                            l.showCenterLine = false
                            l.redrawLayer()
                        }
                        else -> {
                            l.showCenterLine = false
                            l.redrawLayerNotify(false)
                        }
                    }
                }
                else -> {
                    val l = ol.layer as FillLayer
                    when (l.mode) {
                        0 -> {
                            l.showCenterLine = false
                            l.redrawLayer()
                        }
                        else -> {
                            l.showCenterLine = false
                            l.redrawLayerNotify(false)
                        }
                    }
                }
            }
        }
        // The view's own centre line and drawing flag are also cleared before handing control to
        // the finish runnable, so later drawing reflects the finished state.
        mirrorImageView?.showCenterLine = false
        mirrorImageView?.isDrawing = false
        mirrorImageView?.exitEdit(
                EditFinishRunnable(
                        exceptionErrorPixel,
                        this
				,act
				,2
				),
        )

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVIPStateChangedEvent(event: VIPStateChangedEvent) {
        try {
            // Ad teardown runs only for VIP users and sits inside try, so a failure there still
            // lets the ad container below be emptied.
            if (UserProxy.isVip()) {
                com.fenlazo.ad.AdConfigManager.instance.destroyEditImgAds()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs on every VIP state event, VIP or not.
        rootView?.findViewById<ViewGroup>(R.id.adContainer)?.removeAllViews()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditColorChangedEvent(event: EditColorChangedEvent) {
        mirrorImageView?.let {
            it.highlightColor = event.pixelColor.initColor
            it.invalidate()
        }
        try {
            // Centres the selected colour in the palette. With a screen width of 1080 px and
            // density 3, offset = 540 − 66 = 474. A visible row whose left edge is 800 then
            // scrolls smoothly by 326. A row that is off screen jumps with
            // scrollToPositionWithOffset instead.
            val lm = colorRecyclerView!!.layoutManager as LinearLayoutManager
            val pos = colorAdapter!!.indexOfNumber(event.pixelColor.number)
            val current = lm.findViewByPosition(pos)
            val context: Context? = App.instance
            // Without an app context the width is 0, which makes the offset negative; the scroll
            // still runs.
            val width = if (context == null) {
                0
            } else {
                val metrics = DisplayMetrics()
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowManager.defaultDisplay?.getMetrics(metrics)
                metrics.widthPixels
            }
            val offset = width / 2 - (22f * App.instance!!.resources.displayMetrics.density).toInt()
            if (current != null) {
                colorRecyclerView!!.smoothScrollBy(current.left - offset, 0)
            } else {
                lm.scrollToPositionWithOffset(pos, offset)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditCountDownFinishEvent(event: EditCountDownFinishEvent) {
        countDownImage?.setImageResource(R.drawable.level3_icon)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetToolEvent(event: GetToolEvent) {
        // Reacts only to a completed rewarded video for tool type 1, the fill tool's type. The
        // icon fades in over 250 ms and then flies to fillTool, which must already be set because
        // of anchor!!.
        if (event.watchVideoFinish && event.toolType == 1) {
            getToolImage?.apply {
                val (resId, anchor) = Pair(2131231377, fillTool)
                setImageResource(resId)
                visibility = android.view.View.VISIBLE
                animate().alpha(1f).setStartDelay(0).setDuration(250).withEndAction(ToolFlyAnimation(this, anchor!!, 0)).start()
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToolCountChangedEvent(event: ToolCountChangedEvent) {
        // Type 7 is reapplied to refresh the clear tool, whichever tool's count changed.
        clearTool?.setToolType(7)
        // Only the clear tool (type 7) maps to an analytics key; other tool types log nothing.
        var key = when (event.toolType) {
            7 -> "use_clear"
            else -> null
        }
        if (key != null) {
            Analyze.sendImageEvent("image_enter", pixelImage!!, source, key, categoryKey)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNumberFillFinishedEvent(event: NumberFillFinishedEvent) {
        // Moves the palette selection to the colour after the one just finished; selectColor runs
        // only if selectNext returns one.
        val pixelColor = colorAdapter?.selectNext(PixelColor(event.number, event.area.color))
        pixelColor?.let { colorAdapter?.selectColor(it) }
        // Progress is recomputed first, then isMaxProgress is read; reaching it ends editing with
        // exitEdit(true).
        pixelImage!!.calcFillPercent()
        MusicManager.playNextSound()

        if (pixelImage!!.isMaxProgress) {
            exitEdit(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSingleFillColorEvent(event: SingleFillColorEvent) {
        colorAdapter?.let {
            // Stops at the first palette item with the matching number, so only that row is
            // refreshed. If nothing matches, no row refreshes, but the percent and sound still
            // run. If colorAdapter is null, the whole block is skipped.
            for (i in it.items.indices) {
                val pixelColor = it.items[i] as PixelColor
                if (pixelColor.number == event.number) {
                    colorAdapter!!.notifyItemChanged(i)
                    break
                }
            }
            pixelImage!!.calcFillPercent()
            MusicManager.playNextSound()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicDownloadFinishEvent(event: MusicDownloadFinishEvent) {
        updateBackgroundMusic()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicStateChangedEvent(event: MusicStateChangedEvent) {
        updateBackgroundMusic()
    }

    fun clearErrorPixels() {
        // With clears left, a successful clear marks the layer as user-filled, redraws it, spends
        // one clear, and posts ToolCountChangedEvent(7), which onToolCountChangedEvent logs. If no
        // pixel was cleared, only a toast appears and the count is unchanged.
        if (UserProxy.clearCount > 0) {
            val i = mirrorImageView!!.canvasController!!
            val pi = i.image
            if (pi.clearErrorPixel()) {
                val layer = i.layer as FillLayer
                layer.hasUserFill = true
                layer.redrawLayerNotify(false)
                UserProxy.incrementClearCount(-1)
                EventBus.getDefault().post(ToolCountChangedEvent(7))
            } else {
                SafeToast.showToast(App.instance, App.instance, R.string.str_fix_toast_promote, 0)
            }
        } else {
            // promote video
            if (!AdsManager.showRewardVideo(
                        requireActivity(),
                    "hint",
					UnlockRewardCallback(0)
            )
            ) {
                SafeToast.showToast(App.instance, App.instance, R.string.str_reward_video_not_ready, 1)
            }
        }
    }

    /**
     * Returns 0 until a session start is recorded. Otherwise it counts whole seconds by
     * truncation: started at 10 000 ms and now 13 500 ms gives 3.
     */
    fun getElapsedSeconds(): Int {
        if (startTimeMillis <= 0) {
            return defaultInt
        }
        return ((System.currentTimeMillis() - startTimeMillis) / 1000).toInt()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves a thumbnail carrying the count captured in initViews and the session's elapsed
        // seconds; pixelImage must be non-null here.
        ColorBitmapHelper.saveThumbnail(requireActivity(),
                pixelImage!!,
			null,
			null,
			null,
			currentCount,
			getElapsedSeconds()
        )
    }

    override fun onResume() {
        super.onResume()
        if (MusicManager.isOnlyEditPlay) {
            MusicManager.start()
        }
        // The session start is recorded only once initViews has created the palette; before that
        // startTimeMillis stays at its 0 default, so onPause sends nothing.
        if (colorRecyclerView != null) {
            startTimeMillis = System.currentTimeMillis()
            startCount = pixelImage?.currentCount ?: defaultInt
        }
    }

    override fun onPause() {
        super.onPause()
        if (MusicManager.isOnlyEditPlay) {
            MusicManager.pause()
        }
        val duration = getElapsedSeconds()
        // Sends engagement only for a positive duration. block is the cells filled this session:
        // currentCount 120 with startCount 100 gives 20.
        if (duration > 0 && pixelImage != null) {
            val params = Bundle()
            params.putInt("engagement", duration)
            params.putInt("block", pixelImage!!.currentCount - startCount)
            params.putString("imageId", pixelImage!!.id)
            params.putInt("percent", pixelImage?.intPercent ?: defaultInt)
            Analyze.sendEvent("image_exit", params)
        }
    }

}
