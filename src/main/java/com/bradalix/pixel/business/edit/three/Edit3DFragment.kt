/*
 * Runs the 3D coloring screen. It reads a PixelImage from the arguments, hands it to the GL
 * surface view, and waits for a Pixel3DLoadFinishEvent before building the color list, tool
 * buttons and progress tip. After that, EventBus events drive the session. Each
 * SingleFillColor3DEvent raises the per-color and global counters kept in FillColorLauncher, moves
 * the palette on, and ends the session once every block is filled. Tool events switch between
 * fill, bucket and bomb modes by queueing GLSurfaceTasks. The pause, save-state and exit paths
 * report engagement time and blocks filled since entry. Views and the adapter stay null until the
 * load event has run, so switchMode and several handlers depend on it having happened first.
 */
package com.bradalix.pixel.business.edit.three

import app.three.data.PixelColor3D
import app.animation.FinishActivityRunnable
import app.guide3d.GLSurfaceTask
import app.guide3d.LottieGuideDialog
import app.media.JsonHelper
import app.media.MainThread
import app.media.SafeToast
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.business.edit.three.widget.PixelColor3DAdapter
import com.bradalix.pixel.business.edit.three.widget.PixelGLSurfaceView
import com.bradalix.pixel.business.edit.widget.BoxImageView
import com.bradalix.pixel.business.edit.widget.EditAppbarLayout
import com.bradalix.pixel.business.edit.widget.FillProgressTipView
import com.bradalix.pixel.business.edit.widget.PixelToolView
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.model.event.EditClickExitEvent
import com.bradalix.pixel.common.model.event.EditColor3DChangedEvent
import com.bradalix.pixel.common.model.event.EditCountDownFinishEvent
import com.bradalix.pixel.common.model.event.EditImageInitComplete
import com.bradalix.pixel.common.model.event.GetToolEvent
import com.bradalix.pixel.common.model.event.MusicDownloadFinishEvent
import com.bradalix.pixel.common.model.event.MusicStateChangedEvent
import com.bradalix.pixel.common.model.event.Pixel3DLoadFinishEvent
import com.bradalix.pixel.common.model.event.Pixel3DThrowExceptionEvent
import com.bradalix.pixel.common.model.event.SingleFillColor3DEvent
import com.bradalix.pixel.common.model.event.ToolCountChangedEvent
import com.bradalix.pixel.common.model.event.VIPStateChangedEvent
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.user.UserProxy
import com.bradalix.pixel.common.music.MusicManager
import com.bradalix.pixel.common.ui.BaseFragment
import com.bradalix.pixel.common.widget.scale.AnimationScaleImageView
import edit.callbacks.EditActivityRunnable
import edit.callbacks.FillColorLauncher
import edit.callbacks.ToolClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pixel.render.ToolFlyAnimation
import app.registry.CallbackRegistry
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.ThreadMode

class Edit3DFragment : BaseFragment() {
    init {
        // This runs on every instance creation, and the runtime ignores repeat loads of a library
        // it has already loaded.
        System.loadLibrary("bp")
    }

    var pixelImage: PixelImage? = null
    /**
     * Set to true only at the end of the load handler. The exit handler reads it to choose between
     * finishEditing and a plain activity finish.
     */
    private var loaded = false
    var categoryKey: String? = null

    private var rootView: ViewGroup? = null

    private var colorRecyclerView: RecyclerView? = null
    private var colorAdapter: PixelColor3DAdapter? = null
    private var appbarLayout: EditAppbarLayout? = null
    var glSurfaceView: PixelGLSurfaceView? = null
    private var progressTipView: FillProgressTipView? = null
    private var zoomImageView: AnimationScaleImageView? = null
    private var boxImageView: BoxImageView? = null
    var bucketToolView: PixelToolView? = null
    var bombToolView: PixelToolView? = null
    private var toolHintImageView: ImageView? = null

    /**
     * Start of the current visible stretch in epoch millis. While it is 0, engagementSeconds
     * reports 0.
     */
    private var enterTimeMillis: Long = 0
    /**
     * Snapshot of FillColorLauncher.fillWidth taken when timing starts, so that onPause can report
     * only the blocks filled since then.
     */
    private var initialBlockCount: Int = 0
    /**
     * Latch that makes finishEditing run its body at most once, even if completion and exit both
     * trigger it.
     */
    private var finished = false

    /**
     * Replaced by the "param_from" argument whenever arguments exist. The default is kept only
     * when there are no arguments.
     */
    var from: String = "me"

    /**
     * Holds MODE_FILL, MODE_BUCKET or MODE_BOMB. While a tool mode is active, the adapter's
     * selected color is parked in pendingColor.
     */
    var currentMode = MODE_FILL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        arguments?.let {
            pixelImage =
                JsonHelper.gson.fromJson(
                    it.getString(PIXEL_IMAGE),
                    PixelImage::class.java
                )
            // When arguments are present, the !! throws if "param_from" is missing.
            from = it.getString("param_from")!!
            categoryKey = it.getString("param_category_key")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.fragment_edit3d, null, false) as ViewGroup
        glSurfaceView = rootView!!.findViewById(R.id.glSurfaceView)
        // Requires the PIXEL_IMAGE argument to have parsed in onCreate; otherwise the !! throws
        // before the view is returned.
        glSurfaceView!!.setPixelImage(pixelImage!!)
        appbarLayout = rootView!!.findViewById(R.id.appbarLayout)
        return rootView!!
    }

    override fun onResume() {
        super.onResume()
        if (MusicManager.isOnlyEditPlay) {
            MusicManager.start()
        }
        // colorRecyclerView is set only by the load handler. On the first resume the timer is
        // therefore left alone and the load handler starts it. On later resumes it restarts, so
        // each pause reports only the latest visible stretch.
        if (colorRecyclerView != null) {
            enterTimeMillis = System.currentTimeMillis()
            initialBlockCount = FillColorLauncher.fillWidth
        }
        glSurfaceView?.onResume()
    }

    override fun onPause() {
        super.onPause()

        if (MusicManager.isOnlyEditPlay) {
            MusicManager.pause()
        }

        // Example: entering at 10000 ms and pausing at 75500 ms gives 65 seconds. If fillWidth
        // went from 100 to 120, "block" is 20.
        val seconds = engagementSeconds
        if (seconds > 0 && pixelImage != null) {
            val analyzeBundle = Bundle()
            analyzeBundle.putInt("engagement", seconds)
            analyzeBundle.putInt("block", FillColorLauncher.fillWidth - initialBlockCount)
            analyzeBundle.putString("imageId", pixelImage!!.id)
            analyzeBundle.putInt("percent", pixelImage?.intPercent ?: 0)
            Analyze.sendEvent("image_exit", analyzeBundle)
        }
        glSurfaceView?.onPause()
    }

    /**
     * Hands the current state to FillColorLauncher with null callbacks and false. This differs
     * from the exit path in finishEditing, which passes two FinishActivityRunnables and true.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        FillColorLauncher.launchFillColorView(
            requireActivity(),
            pixelImage!!,
            glSurfaceView!!,
            null,
            null,
            engagementSeconds,
            false
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // The player is released when music is edit-only or sounds are switched off. Otherwise it
        // is left running past this screen.
        if (MusicManager.isOnlyEditPlay || !MusicManager.isOpenSounds) {
            MusicManager.release()
        }

        // The !! asserts that the surface view has a renderer by the time the fragment is
        // destroyed.
        glSurfaceView?.let { it.renderer!!.onActivityDestroy() }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds the editing UI once the 3D model has loaded. The colors from the event seed the
     * adapter and the global counters, the first selected color is sent to the GL thread, and the
     * tool and zoom views are wired up. A failure inside the try finishes the activity and shows
     * an error toast, but the code after the catch still runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixel3DLoadFinishEvent(event: Pixel3DLoadFinishEvent) {
        try {
            colorRecyclerView = rootView?.findViewById(R.id.recyclerView)
            colorRecyclerView?.setLayoutManager(
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            )
            boxImageView = rootView!!.findViewById(R.id.boxImageView)
            colorAdapter = PixelColor3DAdapter()
            colorAdapter!!.setColors(event.pixelColor3DList)

            // Reset the filled and total block counters from the loaded colors
            var pixelColors: List<PixelColor3D> = event.pixelColor3DList
            FillColorLauncher.fillWidth = 0
            FillColorLauncher.fillHeight = 0
            // Example: colors with filled/total of 3/10 and 0/5 give fillWidth 3 and fillHeight
            // 15, and the remaining count reported below is 12.
            for (color in pixelColors) {
                FillColorLauncher.fillWidth += color.filledCount
                FillColorLauncher.fillHeight += color.totalCount
            }
            // fillReserved keeps the filled count as it stood at load time.
            FillColorLauncher.fillReserved = FillColorLauncher.fillWidth

            val surfaceView = glSurfaceView!!
            // The adapter must already have a selected color after setColors, or the !! throws.
            // The task receives the color number less one, the same form switchMode uses.
            val selectedColor = colorAdapter!!.selectedColor!!
            surfaceView.queueEvent(GLSurfaceTask(surfaceView, selectedColor.number - 1, 2))
            colorRecyclerView?.setAdapter(colorAdapter)
            colorRecyclerView!!.recycledViewPool.setMaxRecycledViews(9999, 20)
            (colorRecyclerView!!.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

            updateBackgroundMusic()

            bucketToolView = rootView?.findViewById(R.id.bucketToolView)
            bombToolView = rootView?.findViewById(R.id.bombToolView)
            bucketToolView?.setToolType(2)
            bombToolView?.setToolType(3)
            // The bucket and bomb views share one listener, while the zoom view gets its own
            // listener built with a different second argument.
            val clickListener = ToolClickListener(this, 0)
            bucketToolView?.setOnClickListener(clickListener)
            bombToolView?.setOnClickListener(clickListener)
            toolHintImageView = rootView?.findViewById(R.id.toolHintImageView)

            zoomImageView = rootView?.findViewById(R.id.zoomImageView)
            zoomImageView?.setOnClickListener(ToolClickListener(this, 1))

            progressTipView = rootView?.findViewById(R.id.progressTipView)

            // The remaining count is total minus filled blocks.
            CallbackRegistry.updateRemainingCount(FillColorLauncher.fillHeight - FillColorLauncher.fillWidth)
        } catch (exception: Exception) {
            exception.printStackTrace()
            activity?.finish()
            val app = App.instance
            SafeToast.showToast(app, app, R.string.edit_init_error, 0)
        }
        // The timer starts here because onResume skipped it before the list existed.
        enterTimeMillis = System.currentTimeMillis()
        initialBlockCount = FillColorLauncher.fillWidth

        // Other components receive the bottom_layout container through this event.
        EventBus.getDefault()
            .post(EditImageInitComplete(true, rootView?.findViewById<ViewGroup>(R.id.bottom_layout)))

        // Posts a DispatchRunnable to the main thread with a 400 ms delay.
        MainThread.postDelayedOnMainThread(androidx.constraintlayout.helper.widget.DispatchRunnable(this, 21), 400L)

        loaded = true

        Analyze.sendImageEvent(
            "image_enter",
            pixelImage!!,
            from,
            "visible",
            categoryKey
        )

        // Show the 3D guide only on the first visit
        val activity = requireActivity()
        if (!AppSetting.getKV().getBoolean("KEY_GUIDE_FIRST_INTO_3D", false)) {
            // The flag is written before the dialog shows, so the guide is not offered again even
            // if showing it fails.
            AppSetting.getKV().putBoolean("KEY_GUIDE_FIRST_INTO_3D", true)
            LottieGuideDialog(activity).show()
        }
    }

    /**
     * Handles one block filled in the color at event.colorIdx, an index into the adapter's
     * original list. The !! throws if that slot is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSingleFillColor3DEvent(event: SingleFillColor3DEvent) {
        if (colorAdapter == null) return
        val allColors = colorAdapter!!.getOriginalItems()
        val pixelColor3D: PixelColor3D = allColors[event.colorIdx]!!

        // The per-color count is capped at totalCount and the global counter rises only with it,
        // so a repeated event pushes neither past full.
        if(pixelColor3D.filledCount+1 <= pixelColor3D.totalCount) {
            pixelColor3D.filledCount += 1
            FillColorLauncher.fillWidth++
        }

        // The percentage comes from pixelImage.intPercent, not from the counters updated above.
        progressTipView?.showProgress(pixelImage?.intPercent ?: 0)
        MusicManager.playNextSound()

        // A repeated event for a color that is already full also lands here, because its count
        // stays equal to totalCount.
        if (pixelColor3D.filledCount == pixelColor3D.totalCount) {
            //颜色完成
            if (AppSetting.isAutoSwitchColor) {
                // In fill mode the next unfilled color becomes selected, with a bloom animation
                // from the old number to the new one. In a tool mode it becomes the pending color,
                // which switchMode restores when fill mode returns.
                var next: PixelColor3D? = colorAdapter?.advanceToNextUnfilled(pixelColor3D)
                if (next != null) {
                    if (currentMode == MODE_FILL) {
                        colorAdapter?.selectColor(next)
                        progressTipView?.playBloomAnimation(
                            next.color,
                            pixelColor3D.number.toString(),
                            next.number.toString()
                        )
                    } else {
                        colorAdapter?.changePendingColor(next)
                    }
                }
            } else {
                // Without auto-switch the adapter is still advanced, but the returned color is not
                // applied.
                colorAdapter?.advanceToNextUnfilled(pixelColor3D)
            }

            //判断是否涂完
            if (FillColorLauncher.fillWidth == FillColorLauncher.fillHeight) {
                // Example: with fillHeight 15, the fill that brings fillWidth to 15 ends the
                // session through the final path. The finished latch stops later fills from
                // repeating it.
                finishEditing(true)
            }
        } else {
            colorAdapter!!.notifyItemChanged(colorAdapter!!.items.indexOf(pixelColor3D))
        }
    }

    /**
     * The close reason in the analytics depends only on whether any color is filled. The editor is
     * torn down through finishEditing only if loading completed and something is filled; otherwise
     * the activity simply finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditClickExitEvent(event: EditClickExitEvent) {
        try {
            if (glSurfaceView != null && glSurfaceView!!.isColorFilled) {
                Analyze.sendEvent("image_page_close", "reason", "mid_one_more")
            } else {
                Analyze.sendEvent("image_page_close", "reason", "mid_empty")
            }
            if (loaded && glSurfaceView != null && glSurfaceView!!.isColorFilled) {
                finishEditing(false)
            } else {
                activity?.finish()
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }

    /**
     * Freezes the scene by resetting the camera and disabling touch. The final path logs the
     * close, counts the picture for today, slides the toolbar and bottom list away, then runs
     * EditActivityRunnable when the list animation ends. The non-final path passes state to
     * FillColorLauncher with finish runnables instead.
     */
    private fun finishEditing(finishFinal: Boolean) {
        if (finished) return
        finished = true
        val activity = requireActivity()

        glSurfaceView?.resetCamera()
        glSurfaceView?.let { it.touchListener!!.isTouchEnabled = false }

        if (finishFinal) {
            Analyze.sendEvent("image_page_close", "reason", "finish")
            AppSetting.incrementTodayDrawPicCount()
            val fillColorEndRunnable: Runnable = EditActivityRunnable(activity, this, 0)
            if (rootView != null) {
                appbarLayout?.slideOutToolbar()
                val bottom_rv = rootView!!.findViewById<View>(R.id.bottom_rv)
                // Translating by the view's own height moves it fully down off its position. The
                // move starts after 500 ms and takes 650 ms.
                bottom_rv.animate().translationY(bottom_rv.height * 1.0f).setStartDelay(500)
                    .setDuration(650).setInterpolator(LinearInterpolator())
                    .withEndAction(fillColorEndRunnable).start()
                zoomImageView?.animate()?.alpha(0.0f)?.setDuration(300)?.start()
                boxImageView?.animate()?.alpha(0.0f)?.setDuration(300)?.start()
            }
        } else {
            FillColorLauncher.launchFillColorView(
                activity,
                pixelImage!!,
                glSurfaceView!!,
                FinishActivityRunnable(activity, 7),
                FinishActivityRunnable(activity, 8),
                engagementSeconds,
                true
            )
        }
    }

    /**
     * Whole seconds since timing started, truncated by integer division. For example, 65.9 s gives
     * 65.
     */
    val engagementSeconds: Int
        get() {
            if (enterTimeMillis <= 0) return 0
            val seconds = ((System.currentTimeMillis() - enterTimeMillis) / 1000).toInt()
            return seconds
        }

    /**
     * After a rewarded video, tool type 6 is credited one item and every other type two. Bucket
     * and bomb rewards also play a fly animation from the hint image to the matching tool view.
     * Without a video, a bucket or bomb event toggles that tool's mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetToolEvent(event: GetToolEvent) {
        if (event.watchVideoFinish) {
            UserProxy.incrementByToolType(event.toolType, if (event.toolType == 6) 1 else 2)
            if (toolHintImageView != null) {
                val toolRecodeData = when (event.toolType) {
                    2 ->
                        Pair(R.mipmap.ic_pixel_paint_bucket, bucketToolView)
                    3 ->
                        Pair(R.mipmap.ic_pixel_paint_bomb, bombToolView)
                    else ->
                        Pair(0, null)
                }
                val tool_hint_drawable_id = toolRecodeData.component1()
                val to_view = toolRecodeData.component2()
                // This returns from the whole handler, after the tool count has already been
                // incremented.
                if (tool_hint_drawable_id == 0 || to_view == null) return
                val imageView = toolHintImageView!!
                imageView.setImageResource(tool_hint_drawable_id)
                imageView.setVisibility(View.VISIBLE)
                imageView.animate().alpha(1f).setStartDelay(0).setDuration(250)
                    .withEndAction(ToolFlyAnimation(imageView, to_view, 2)).start()
            }
        } else {
            when (event.toolType) {
                2 -> switchMode(MODE_BUCKET)
                3 -> switchMode(MODE_BOMB)
            }
        }
    }

    /**
     * Requesting the mode that is already active returns to fill mode. For example, calling with
     * MODE_BUCKET while in MODE_BUCKET switches to MODE_FILL. Tool modes move the selected color
     * into pendingColor and clear the selection. Fill mode restores pendingColor only when nothing
     * is selected. The tool views must be set by the load handler first, or the !! throws.
     */
    fun switchMode(toMode: Int) {
        var toMode: Int = toMode
        if (toMode == currentMode) toMode = MODE_FILL
        currentMode = toMode

        when (toMode) {
            MODE_BUCKET -> {
                bucketToolView!!.refreshIcon(true)
                bombToolView!!.refreshIcon(false)
                if (colorAdapter != null && colorAdapter!!.selectedColor != null) {
                    colorAdapter!!.pendingColor = colorAdapter!!.selectedColor
                    colorAdapter!!.selectedColor = null
                    colorAdapter!!.notifyDataSetChanged()
                }
                glSurfaceView?.let { it.queueEvent(GLSurfaceTask(it, 2, 1)) }
            }

            MODE_BOMB -> {
                bombToolView!!.refreshIcon(true)
                bucketToolView!!.refreshIcon(false)
                if (colorAdapter != null && colorAdapter!!.selectedColor != null) {
                    colorAdapter!!.pendingColor = colorAdapter!!.selectedColor
                    colorAdapter!!.selectedColor = null
                    colorAdapter!!.notifyDataSetChanged()
                }
                glSurfaceView?.let { it.queueEvent(GLSurfaceTask(it, 1, 1)) }
            }

            MODE_FILL -> {
                listOf(
                    bucketToolView!!,
                    bombToolView!!
                ).forEach { it.refreshIcon(false) }

                if (colorAdapter != null && colorAdapter!!.selectedColor == null) {
                    colorAdapter!!.selectedColor = colorAdapter!!.pendingColor
                    colorAdapter!!.notifyDataSetChanged()
                }

                // The GL tasks are queued only when a color ends up selected after the restore.
                colorAdapter?.selectedColor?.let { color ->
                    glSurfaceView?.let { it.queueEvent(GLSurfaceTask(it, 3, 1)) }
                    glSurfaceView?.let { it.queueEvent(GLSurfaceTask(it, color.number - 1, 2)) }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicStateChangedEvent(event: MusicStateChangedEvent) {
        updateBackgroundMusic()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicDownloadFinishEvent(event: MusicDownloadFinishEvent) {
        updateBackgroundMusic()
    }

    /**
     * Destroys the editing ads when the user is now VIP. The bottom_layout container is cleared on
     * every call, whatever the VIP state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVIPStateChangedEvent(event: VIPStateChangedEvent) {
        try {
            if (UserProxy.isVip()) {
                com.fenlazo.ad.AdConfigManager.instance.destroyEditImgAds()
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
        rootView?.findViewById<ViewGroup>(R.id.bottom_layout)?.removeAllViews()
    }

    /**
     * Calls setToolType again on both tool views to refresh them. Bucket and bomb usage is logged
     * as an image_enter event with its own parameter, and other tool types log nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToolCountChangedEvent(event: ToolCountChangedEvent) {
        bucketToolView?.setToolType(2)
        bombToolView?.setToolType(3)

        val param_value = when (event.toolType) {
            2 -> "use_bucket"
            3 -> "use_bomb"
            else -> null
        }
        param_value?.let {
            Analyze.sendImageEvent(
                "image_enter",
                pixelImage!!,
                from,
                param_value,
                categoryKey
            )
        }
    }

    /**
     * Returns to fill mode, then scrolls the palette so the chosen color's row starts near
     * mid-screen. Example: a screen 1080 px wide at density 3 gives a padding of 66 px and a
     * target of 474 px, so a visible row at left 800 scrolls by 326. If the color is not found,
     * position stays -1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditColor3DChangedEvent(event: EditColor3DChangedEvent) {
        try {
            switchMode(MODE_FILL)
            val layoutManager = colorRecyclerView!!.layoutManager as LinearLayoutManager
            val items = colorAdapter!!.items
            val pixelColor3D = event.pixelColor
            var position = -1
            for (index in 0 until items.size) {
                if (items[index].number == pixelColor3D.number) {
                    position = index
                    break
                }
            }
            val itemView = layoutManager.findViewByPosition(position)
            val context: Context? = App.instance
            // Without an application context the width is taken as 0, which makes the target
            // offset negative.
            val screenWidth: Int = if (context == null) {
                0
            } else {
                val metrics = DisplayMetrics()
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                if (windowManager.defaultDisplay != null) {
                    windowManager.defaultDisplay.getMetrics(metrics)
                }
                metrics.widthPixels
            }
            val halfScreenWidth: Int = screenWidth / 2

            val leftPadding: Int = (22.0f * App.instance!!.resources.displayMetrics.density).toInt()
            val targetScrollLeft = halfScreenWidth - leftPadding

            // findViewByPosition returns null for rows that are not laid out. Those rows are
            // jumped to directly at the target offset instead of smooth-scrolled.
            if (itemView != null) {
                colorRecyclerView!!.smoothScrollBy(itemView.left - targetScrollLeft, 0)
            } else {
                layoutManager.scrollToPositionWithOffset(
                    position,
                    targetScrollLeft
                )
            }

        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }

    /**
     * Treats a 3D loading failure like an initialization failure: the activity finishes and the
     * error toast is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixel3DThrowExceptionEvent(event: Pixel3DThrowExceptionEvent) {
        try {
            activity?.finish()
            SafeToast.makeText(App.instance!!, R.string.edit_init_error, 0).show()
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }

    /**
     * Swaps the box image once the countdown ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditCountDownFinishEvent(event: EditCountDownFinishEvent) {
        boxImageView?.setImageResource(R.drawable.ic_pixel_gift_icon)
    }

    companion object {
        const val PIXEL_IMAGE: String = "param_pixel_image"
        /**
         * MODE_FILL is 5, distinct from both tool values. MODE_BUCKET and MODE_BOMB use the same
         * values as tool types 2 and 3 in onGetToolEvent.
         */
        const val MODE_FILL: Int = 5
        const val MODE_BUCKET: Int = 2
        const val MODE_BOMB: Int = 3

        const val ZERO_INDEX = 0

        /**
         * Plays the background track only when music is downloaded and sounds are on; otherwise it
         * pauses playback. It is called after loading and on every music state or download event.
         */
        fun updateBackgroundMusic() {
            if (MusicManager.isDownloadedMusic() && MusicManager.isOpenSounds) {
                MusicManager.playBackgroundMusic()
            } else {
                MusicManager.pause()
            }
        }
    }
}
