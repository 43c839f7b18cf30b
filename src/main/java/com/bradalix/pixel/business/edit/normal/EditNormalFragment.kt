/*
 * Runs the normal pixel-coloring screen. It reads a PixelImage from the fragment arguments,
 * inflates one of two layouts, builds color bitmaps on an io thread and hands the result to
 * NormalEditInitObserver on the main thread. It also wires the palette RecyclerView and the five
 * tool buttons to NormalImageView. The chosen tool lives in toolActivation, and selectTool pushes
 * it into the view's drawMode while swapping the adapter's selectedColor and previousColor, so a
 * fill tool and a palette color are never active together. EventBus handlers, registered in
 * onCreate and unregistered in onDestroy, react to color picks, fills, tool rewards, texture
 * changes, guides and exit; reaching full progress ends in saveImageAndExit.
 */
package com.bradalix.pixel.business.edit.normal

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import app.media.SafeToast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.EditFinishRunnable
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.business.edit.normal.widget.NormalImageView
import com.bradalix.pixel.business.edit.normal.widget.TextureView
import com.bradalix.pixel.business.edit.widget.AutoPaintLayout
import com.bradalix.pixel.business.edit.widget.BoxImageView
import com.bradalix.pixel.business.edit.widget.EditAppbarLayout
import com.bradalix.pixel.business.edit.widget.FillProgressTipView
import com.bradalix.pixel.business.edit.widget.PixelColorAdapter
import com.bradalix.pixel.business.edit.widget.PixelToolView
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.dialog.VideoUnlockDialog
import com.bradalix.pixel.common.model.abtest.PixelABTestManager
import com.bradalix.pixel.common.model.event.EditClickExitEvent
import com.bradalix.pixel.common.model.event.EditColorChangedEvent
import com.bradalix.pixel.common.model.event.EditCountDownFinishEvent
import com.bradalix.pixel.common.model.event.GetToolEvent
import com.bradalix.pixel.common.model.event.MusicDownloadFinishEvent
import com.bradalix.pixel.common.model.event.MusicStateChangedEvent
import com.bradalix.pixel.common.model.event.NumberFillFinishedEvent
import com.bradalix.pixel.common.model.event.PixelImageSaveFinishEvent
import com.bradalix.pixel.common.model.event.PixelTextureChangedEvent
import com.bradalix.pixel.common.model.event.ShowDoubleSwitchGuideEvent
import com.bradalix.pixel.common.model.event.ShowHintGuideEvent
import com.bradalix.pixel.common.model.event.SingleFillColorEvent
import com.bradalix.pixel.common.model.event.ToolCountChangedEvent
import com.bradalix.pixel.common.model.event.VIPStateChangedEvent
import com.bradalix.pixel.common.model.manager.ImageBuyManager
import com.bradalix.pixel.common.model.pixel.PixelColor
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.user.UserProxy
import com.bradalix.pixel.common.music.MusicManager
import com.bradalix.pixel.common.ui.BaseFragment
import com.bradalix.pixel.common.widget.scale.AnimationScaleImageView
import pixel.render.NormalEditFadeTask
import pixel.render.ColorBitmapHelper
import pixel.render.NormalEditClickListener
import pixel.render.NormalEditInitObserver
import pixel.render.NormalEditTask
import pixel.render.ToolFlyAnimation
import loader.ColorBitmapBuildTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.texture.FragmentCallback
import paint.GuideAnimationEndTask
import app.texture.GuideState
import app.texture.PixelFillRenderer
import app.media.JsonHelper
import app.media.MainThread
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Implements FragmentCallback so that it can pass itself to NormalImageView.setImage when a
 * texture change needs a full reload.
 */
class EditNormalFragment : BaseFragment(), FragmentCallback {

    /**
     * Only written false in this class, when selectTool handles the hint tool (1).
     */
    var toolActive = true

    /**
     * Guard that makes saveImageAndExit act only on its first call, even when several
     * fill-finished events reach full progress.
     */
    var isExitRequested = false
    var toolIconView: ImageView? = null
    /**
     * Set together with resumeBlockCount in onResume; onPause reports the elapsed time and the
     * cells filled since then.
     */
    var resumeTimeMillis = 0L
    var resumeBlockCount = 0
    /**
     * Current tool number, starting at 5. Number 5 is the plain-color state where no tool icon is
     * highlighted. Per the setToolType calls in initViews, 1 is the hint view, 2 bucket, 3 bomb, 4
     * magic and 6 auto paint.
     */
    var toolActivation = 5
    var pixelImage: PixelImage? = null
    /**
     * Overwritten in onCreate by the "param_from" argument whenever arguments exist.
     */
    var fromSource = "me"
    var categoryKey: String? = null
    /**
     * Copied from the image once, in initViews, and passed unchanged to saveThumbnail in
     * onSaveInstanceState.
     */
    var currentCount = 0
    var rootView: ViewGroup? = null
    var colorRecyclerView: RecyclerView? = null
    var colorAdapter: PixelColorAdapter? = null
    var fillProgressTipView: FillProgressTipView? = null
    var normalImageView: NormalImageView? = null
    var bucketToolView: PixelToolView? = null
    var bombToolView: PixelToolView? = null
    var magicToolView: PixelToolView? = null
    var hintToolView: PixelToolView? = null
    var autoPaintToolView: PixelToolView? = null
    var textureView: TextureView? = null
    var boxImageView: BoxImageView? = null
    var autoPaintOverlay: View? = null
    var autoPaintHintView: View? = null
    var autoPaintLayout: AutoPaintLayout? = null
    var appbarLayout: EditAppbarLayout? = null
    var scaleImageView: AnimationScaleImageView? = null
    /**
     * When true and the renderer's drawer is dirty, an exit request waits for the running
     * animation and then runs NormalEditTask(this, 0) instead of finishing the activity.
     */
    var hasPendingExitPrompt = false


    /**
     * Called after every fill, single-cell or by color number. It recalculates the percent,
     * updates the tip view, rechecks guides, moves the auto-paint bar and plays a sound.
     */
    fun refreshProgress() {
        // Precondition: pixelImage must have been parsed in onCreate, otherwise this throws.
        val image = pixelImage!!
        image.calcFillPercent()
        fillProgressTipView?.showProgress(pixelImage?.intPercent ?: 0)
        GuideState.showGuidesIfNeeded()
        val layout = autoPaintLayout
        if (layout != null) {
            // The auto-paint bar counts cells filled since auto paint started. For example,
            // paintStep 40 and currentCount 58 shows 18.
            layout.progressBar?.progress = pixelImage!!.currentCount - layout.paintStep
        }
        // No sound while the view is dirty. selectTool sets dirty when auto paint starts, so
        // auto-painted cells fill silently.
        if (!normalImageView!!.dirty) {
            MusicManager.playNextSound()
        }
    }

    /**
     * Stops further touch input and scrolling, then lets EditFinishRunnable save and leave only
     * after the view's current animation has ended. Repeated calls return at once.
     */
    fun saveImageAndExit(withVibrate: Boolean) {
        if (isExitRequested) {
            return
        }
        isExitRequested = true
        // requireActivity throws IllegalStateException when the fragment is not attached.
        val context = requireActivity()
        normalImageView?.inputEnabled = false
        normalImageView?.scrollEnabled = false
        // The image is saved once the running animation has ended
        normalImageView?.runAfterAnimation(EditFinishRunnable(withVibrate, this, context, 3))
    }

    /**
     * Whole seconds since the last onResume. It is 0 when resumeTimeMillis was never set.
     */
    val engagementSeconds: Int
        get() {
            val elapsed = if (resumeTimeMillis > 0L) {
                ((System.currentTimeMillis() - resumeTimeMillis) / 1000).toInt()
            } else {
                0
            }
            // Values of an hour or more report 0 instead of the real time. For example, 90,500 ms
            // gives 90, and 3,700,000 ms gives 0.
            return if (elapsed < 3600) elapsed else 0
        }

    /**
     * Looks up and configures the palette and tool views inside rootView, so it must run after
     * onCreateView has inflated it and after pixelImage is set.
     */
    fun initViews() {
        val image = pixelImage!!
        currentCount = image.currentCount
        colorRecyclerView = rootView?.findViewById(R.id.color_recycler_view)
        // Orientation 0 is RecyclerView.HORIZONTAL, not reversed, so the palette scrolls sideways.
        colorRecyclerView?.layoutManager = LinearLayoutManager(context, 0, false)
        colorAdapter = PixelColorAdapter()
        colorAdapter!!.loadColors(pixelImage!!)
        colorRecyclerView?.adapter = colorAdapter
        // Keeps up to 20 scrapped views of view type 9999 in the pool instead of the default
        // limit.
        colorRecyclerView!!.recycledViewPool.setMaxRecycledViews(9999, 20)
        val itemAnimator = colorRecyclerView!!.itemAnimator as DefaultItemAnimator?
        itemAnimator!!.supportsChangeAnimations = false
        fillProgressTipView = rootView?.findViewById(R.id.progress_view)
        autoPaintLayout = rootView?.findViewById(R.id.auto_paint_layout)
        autoPaintOverlay = rootView?.findViewById(R.id.auto_paint_overlay)
        autoPaintHintView = rootView?.findViewById(R.id.edit_auto_paint_hint)
        bucketToolView = rootView?.findViewById(R.id.bucket_tool)
        bombToolView = rootView?.findViewById(R.id.bomb_tool)
        magicToolView = rootView?.findViewById(R.id.magic_tool)
        autoPaintToolView = rootView?.findViewById(R.id.auto_paint_tool)
        hintToolView = rootView?.findViewById(R.id.hint_tool)
        // Hides the auto paint tool for installs whose first version code is 37 or higher, unless
        // the test-image setting is on.
        if (AppSetting.firstInstallVersionCode >= 37 && !AppSetting.isShowTestImage) {
            autoPaintToolView?.visibility = View.GONE
        }
        // These tool numbers are the same ones that selectTool, onGetToolEvent and
        // onToolCountChangedEvent switch on.
        bucketToolView?.setToolType(2)
        bombToolView?.setToolType(3)
        magicToolView?.setToolType(4)
        autoPaintToolView?.setToolType(6)
        hintToolView?.setToolType(1)
        // A single listener built with 0 is shared by the bucket, bomb, magic and auto paint
        // views. The hint tool gets its own listener with 1, and the scale button one with 2.
        val fillToolListener = NormalEditClickListener(this, 0)
        bucketToolView?.setOnClickListener(fillToolListener)
        bombToolView?.setOnClickListener(fillToolListener)
        magicToolView?.setOnClickListener(fillToolListener)
        autoPaintToolView?.setOnClickListener(fillToolListener)
        val hint = NormalEditClickListener(this, 1)
        hintToolView?.setOnClickListener(hint)
        scaleImageView = rootView?.findViewById(R.id.scale_image_view)
        scaleImageView?.setOnClickListener(
            NormalEditClickListener(this, 2)
        )
        // Starts background music only when it is downloaded and sounds are on; otherwise it
        // pauses.
        updateMusicPlayback()
        toolIconView = rootView?.findViewById(R.id.tool_icon)
        GuideState.showGuidesIfNeeded()
    }


    /**
     * Picking the active tool again toggles back to 5, except for hint (1) and auto paint (6). For
     * example, with toolActivation 3, selectTool(3) yields 5 and restores previousColor if no
     * color is selected. Calling selectTool(1) twice stays on 1 and spends two hints.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectTool(tool: Int) {
        if (tool == toolActivation && tool != 1 && tool != 6) {
            toolActivation = 5
            val adapter = colorAdapter
            if (adapter != null && (adapter.selectedColor == null)) {
                adapter.selectedColor = adapter.previousColor
                adapter.notifyDataSetChanged()
            }
        } else {
            toolActivation = tool
        }
        // The !! on these four views makes selectTool throw if initViews has not run.
        val tools = listOf(bucketToolView!!, bombToolView!!, magicToolView!!, autoPaintToolView!!)
        // The first when fixes icons and the palette selection, and the second acts on the image
        // view. The order matters: case 1 here restores selectedColor before the hint search below
        // reads it.
        when (toolActivation) {
            1 -> {
                toolActive = false
                scaleImageView?.setImageResource(R.drawable.ic_scale)
                for (view in tools) {
                    view.refreshIcon(false)
                }
                val adapter = colorAdapter
                if (adapter != null && (adapter.selectedColor == null)) {
                    adapter.selectedColor = adapter.previousColor
                    adapter.notifyDataSetChanged()
                }
                Analyze.sendImageEvent(
                    "image_enter", pixelImage!!, fromSource, "use_hint", categoryKey
                )
                // While GuideState.flag is false, this hides the preview layout's first child and
                // rechecks guides. onShowDoubleSwitchGuideEvent sets the flag before adding its
                // own guide there. Failures such as a missing layout or child are printed and
                // ignored.
                val rootView = rootView
                if (rootView != null) {
                    try {
                        if (!GuideState.flag) {
                            var relativeLayout = rootView.findViewById<RelativeLayout>(R.id.relative_layout_preview)
                            (relativeLayout.getChildAt(0)).visibility = View.GONE
                            GuideState.showGuidesIfNeeded()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            5 -> {
                for (view in tools) {
                    view.refreshIcon(false)
                }
            }

            else -> {
                // Any other number, including 6, maps to the auto paint view.
                var view: PixelToolView? = when (toolActivation) {
                    2 -> bucketToolView
                    3 -> bombToolView
                    4 -> magicToolView
                    else -> autoPaintToolView
                }
                for (t in tools) {
                    t.refreshIcon(t === view)
                }
                // A fill tool and a palette color are exclusive. The selected color is parked in
                // previousColor and cleared, so toggling the tool off or choosing hint can bring
                // it back.
                val adapter = colorAdapter
                if (adapter != null) {
                    val color = adapter.selectedColor
                    if (color != null) {
                        adapter.previousColor = color
                        adapter.selectedColor = null
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // Second step: hint moves to an unfilled cell of the selected color, plain mode hands the
        // color to the view, and the fill tools clear it.
        when (toolActivation) {
            1 -> {
                normalImageView?.isAnimationEnabled = false
                val adapter = colorAdapter
                if (adapter != null) {
                    val color = adapter.selectedColor
                    if (color != null) {
                        normalImageView?.updateSelectedColor(color)
                        var hintShown = true
                        val view = normalImageView
                        if (view != null) {
                            // The unfilled position is only searched once a renderer exists.
                            // Without one, point stays null and the "no hint position" toast path
                            // runs.
                            val point = if (view.renderer != null) {
                                view.pixelImage!!.findNotFillPosition(color.number)
                            } else {
                                null
                            }
                            if (point != null) {
                                // The position is in cells, scaled by backgroundSideLength into
                                // image coordinates. For example, cell (3, 5) with side 20 targets
                                // (60, 100), starting from the current zoom.
                                val initialScale = view.currentScale
                                val backgroundSideLength = view.pixelImage!!.backgroundSideLength
                                view.startHintAnimation(
                                    PointF(
                                        (point.x * backgroundSideLength).toFloat(),
                                        (point.y * backgroundSideLength).toFloat()
                                    ),
                                    initialScale
                                )?.start()
                            } else {
                                // No unfilled cell left for this color, so no hint is used up
                                val appContext = App.instance
                                SafeToast.showToast(appContext, appContext, R.string.no_hint_position, 0)
                                hintShown = false
                            }
                        }
                        // Spends one stored hint and posts ToolCountChangedEvent(1). Its handler
                        // refreshes the tool views but logs nothing for type 1, because hint use
                        // is logged above.
                        if (hintShown) {
                            UserProxy.incrementHintCount(-1)
                            EventBus.getDefault().post(ToolCountChangedEvent(1))
                        }
                    }
                }
            }

            // In plain-color mode the view paints with whatever color the adapter has selected, if
            // any.
            5 -> {
                val adapter = colorAdapter
                if (adapter != null) {
                    val color = adapter.selectedColor
                    if (color != null) {
                        normalImageView?.updateSelectedColor(color)
                    }
                }
            }

            else -> {
                // Fill tools and auto paint give the view PixelColor(-1, 0) instead of a palette
                // color.
                normalImageView?.updateSelectedColor(PixelColor(-1, 0))
                if (toolActivation == 6) {
                    // With no auto paint uses left, this returns before drawMode is set at the
                    // end, so the view keeps its old mode while toolActivation already holds 6.
                    if (UserProxy.autoPaintCount <= 0) {
                        return
                    } else {
                        normalImageView?.let {
                            autoPaintOverlay?.setVisibility(View.VISIBLE)
                            it.dirty = true
                            // Images for which ImageBuyManager.isBuyFinish is true run auto paint
                            // without spending a use.
                            if (!ImageBuyManager.isBuyFinish(pixelImage!!.id)) {
                                UserProxy.incrementAutoPaintCount(-1)
                                EventBus.getDefault().post(ToolCountChangedEvent(6))
                            }
                            // Fades the auto-paint hint out over 300 ms, then runs
                            // NormalEditTask(this, 1). The fade task on the next line waits for
                            // the view's running animation.
                            autoPaintHintView?.animate()
                                ?.alpha(0.0f)
                                ?.setDuration(300)
                                ?.withEndAction(NormalEditTask(this, 1))
                                ?.start()
                            it.runAfterAnimation(NormalEditFadeTask(this, it, 0))
                        }
                    }
                }
            }
        }
        // Mirrors the final toolActivation into the view's draw mode.
        normalImageView?.drawMode = toolActivation
    }

    /**
     * Shows the unlock dialog only when the given number equals the active tool, passing count
     * through with false.
     */
    fun tryShowUnlockDialog(color: Int, count: Int) {
        if (toolActivation == color) {
            VideoUnlockDialog.tryShowUnlockForTool(
                requireActivity(), count, false
            )
        }
    }

    /**
     * Registration here is paired with unregister in onDestroy, so events are received for the
     * fragment's whole life, including while its view is not yet built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        if (arguments != null) {
            val imageJson = arguments?.getString("param_pixel_image")
            // The image arrives as JSON under "param_pixel_image" and is parsed with the shared
            // Gson instance.
            pixelImage = JsonHelper.gson.fromJson(imageJson, PixelImage::class.java)
            val source = arguments?.getString("param_from")
            // Throws if arguments exist but "param_from" is missing.
            fromSource = source!!
            categoryKey = arguments?.getString("param_category_key")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The A/B test manager chooses between the resize-banner layout and the standard one.
        val layout = if (PixelABTestManager.isShowResizeBanner()) {
            R.layout.fragment_edit_normal_resize
        } else {
            R.layout.fragment_edit_normal
        }
        rootView = LayoutInflater.from(context).inflate(layout, null, false) as ViewGroup
        normalImageView = rootView!!.findViewById(R.id.image_view)
        appbarLayout = rootView!!.findViewById(R.id.appbar_layout)
        textureView = rootView!!.findViewById(R.id.texture_view)
        boxImageView = rootView!!.findViewById(R.id.box_image_view)
        // A single dummy emission runs ColorBitmapBuildTask(this, 4) on an io thread and delivers
        // the result to NormalEditInitObserver on the main thread. The view is returned before
        // this finishes, so event handlers can run while the palette and tool fields are still
        // null.
        Observable.just("")
            .subscribeOn(Schedulers.io())
            .map(ColorBitmapBuildTask(this, 4))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NormalEditInitObserver(this, this))
        return rootView
    }

    /**
     * Releases the music player only when music plays just in the edit screen or sounds are off.
     * It always clears the shared colorBitmaps store so the built bitmaps are not kept.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (MusicManager.isOnlyEditPlay || !MusicManager.isOpenSounds) {
            MusicManager.release()
        }
        EventBus.getDefault().unregister(this)
        ColorBitmapHelper.colorBitmaps.clear()
    }

    /**
     * Ignored while the view is dirty, such as during auto paint. Otherwise it logs the close
     * reason: "mid_one_more" when the renderer's drawer is dirty, else "mid_empty". It then
     * finishes the activity unless a pending prompt defers it. A failed cast or any other
     * exception is printed and swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditClickExitEvent(event: EditClickExitEvent) {
        try {
            val imageView = normalImageView
            if (imageView != null && imageView.dirty) {
                return
            }
            val renderer = imageView?.renderer
            if (renderer != null && (renderer.drawer as PixelFillRenderer).dirty) {
                Analyze.sendEvent("image_page_close", "reason", "mid_one_more")
            } else {
                Analyze.sendEvent("image_page_close", "reason", "mid_empty")
            }
            if (hasPendingExitPrompt) {
                val currentView = normalImageView
                if (currentView != null) {
                    val currentRenderer = currentView.renderer
                    if (currentRenderer != null && (currentRenderer.drawer as PixelFillRenderer).dirty) {
                        currentView.runAfterAnimation(NormalEditTask(this, 0))
                        return
                    }
                }
            }
            activity?.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Selecting a palette color first switches to plain mode (5), which may restore previousColor,
     * then overrides it with the event's color and scrolls the palette to center that item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditColorChangedEvent(event: EditColorChangedEvent) {
        selectTool(5)
        normalImageView?.updateSelectedColor(event.pixelColor)
        try {
            val layoutManager = colorRecyclerView!!.layoutManager as LinearLayoutManager
            var position = colorAdapter!!.indexOfNumber(event.pixelColor.number)
            val view = layoutManager.findViewByPosition(position)
            val appContext: Context? = App.instance
            val screenWidth = if (appContext == null) {
                0
            } else {
                val metrics = DisplayMetrics()
                val windowManager = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // With no default display, metrics stays empty and the width is 0.
                if (windowManager.defaultDisplay != null) {
                    windowManager.defaultDisplay.getMetrics(metrics)
                }
                metrics.widthPixels
            }
            // Centers the 44dp wide color item on screen
            var offset = screenWidth / 2 -
                    (22.0f * App.instance!!.resources.displayMetrics.density).toInt()
            if (view != null) {
                colorRecyclerView!!.smoothScrollBy(view.left - offset, 0)
            } else {
                layoutManager.scrollToPositionWithOffset(position, offset)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When the countdown ends, the box icon changes to the gift drawable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditCountDownFinishEvent(event: EditCountDownFinishEvent) {
        boxImageView?.setImageResource(R.drawable.ic_gift)
    }

    /**
     * After a finished video, this grants 1 use for auto paint (6) or 2 for any other type, then
     * animates the reward icon. Without a finished video, types 2, 3 and 4 just select that tool,
     * and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetToolEvent(event: GetToolEvent) {
        if (event.watchVideoFinish) {
            UserProxy.incrementByToolType(
                event.toolType,
                if (event.toolType == 6) 1 else 2
            )
            if (toolIconView != null) {
                var resId = 0
                val view: PixelToolView?
                when (event.toolType) {
                    1 -> {
                        resId = R.drawable.ic_tool_hint
                        view = hintToolView
                    }

                    2 -> {
                        resId = R.drawable.ic_tool_bucket
                        view = bucketToolView
                    }

                    3 -> {
                        resId = R.drawable.ic_tool_bomb
                        view = bombToolView
                    }

                    4 -> {
                        resId = R.drawable.ic_tool_magic
                        view = magicToolView
                    }

                    6 -> {
                        resId = R.drawable.ic_tool_auto_paint
                        view = autoPaintToolView
                    }

                    else -> {
                        view = null
                    }
                }
                // Unknown types leave resId 0 and the view null, so no icon is shown.
                if (resId != 0 && view != null) {
                    toolIconView!!.setImageResource(resId)
                    toolIconView!!.visibility = View.VISIBLE
                    // Fades the icon in over 250 ms, then ToolFlyAnimation moves it toward the
                    // matching tool view.
                    toolIconView!!.animate()
                        .alpha(1.0f)
                        .setStartDelay(0L)
                        .setDuration(250L)
                        .withEndAction(
                            ToolFlyAnimation(toolIconView!!, view, 0)
                        )
                        .start()
                }
            }
        } else {
            when (event.toolType) {
                2 -> selectTool(2)
                3 -> selectTool(3)
                4 -> selectTool(4)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicDownloadFinishEvent(event: MusicDownloadFinishEvent) {
        updateMusicPlayback()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicStateChangedEvent(event: MusicStateChangedEvent) {
        updateMusicPlayback()
    }

    /**
     * With auto switch on, the next color becomes selected and plays a bloom from the old number
     * to the new one when moveToNext is set. Otherwise it is parked as previousColor for later
     * restore. With auto switch off, selectNext still runs and its result is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNumberFillFinishedEvent(event: NumberFillFinishedEvent) {
        if (AppSetting.isAutoSwitchColor) {
            var next = colorAdapter?.selectNext(PixelColor(event.number, event.area.color))
            if (next != null) {
                if (event.moveToNext) {
                    colorAdapter?.selectColor(next)
                    fillProgressTipView?.playBloomAnimation(
                        next.initColor,
                        event.number.toString(),
                        next.number.toString()
                    )
                } else {
                    colorAdapter?.previousColor = next
                }
            }
        } else {
            colorAdapter?.selectNext(PixelColor(event.number, event.area.color))
        }
        refreshProgress()
        // Full progress triggers the save, and saveImageAndExit ignores any later calls.
        if (pixelImage!!.isMaxProgress) {
            saveImageAndExit(true)
        }
    }

    /**
     * Pauses edit-only music, then logs "image_exit" with the seconds spent, the cells filled
     * since resume, the image id and the percent. For example, resumeBlockCount 120 and
     * currentCount 150 give block 30. Nothing is logged when engagement is 0.
     */
    override fun onPause() {
        super.onPause()
        if (MusicManager.isOnlyEditPlay) {
            MusicManager.pause()
        }
        val engSeconds = engagementSeconds
        if (engSeconds > 0 && pixelImage != null) {
            val params = Bundle()
            params.putInt("engagement", engSeconds)
            params.putInt("block", pixelImage!!.currentCount - resumeBlockCount)
            params.putString("imageId", pixelImage!!.id)
            params.putInt("percent", pixelImage?.intPercent ?: 0)
            Analyze.sendEvent("image_exit", params)
        }
    }

    /**
     * Whether the image had a texture is read before saveTexture replaces it. A first texture or
     * an empty one reloads the whole image. Otherwise only the color bitmaps are rebuilt and the
     * drawer redraws from a drawnCount of 0. In both cases PixelImageSaveFinishEvent is posted
     * afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelTextureChangedEvent(event: PixelTextureChangedEvent) {
        val hadTexture = pixelImage!!.hasTexture()
        pixelImage!!.saveTexture(event.pixelTexture)
        textureView!!.showTexture(pixelImage!!)
        if (!hadTexture || event.pixelTexture.isEmpty()) {
            normalImageView?.setImage(pixelImage!!, colorAdapter?.selectedColor, this)
        } else {
            ColorBitmapHelper.buildColorBitmaps(
                requireContext(),
                pixelImage!!,
                event.pixelTexture
            )
            if (normalImageView != null) {
                val renderer = normalImageView!!.renderer
                if (renderer != null) {
                    (renderer.drawer as PixelFillRenderer).drawnCount = 0
                    (renderer.drawer as PixelFillRenderer).redraw()
                }
            }
        }
        EventBus.getDefault().post(PixelImageSaveFinishEvent(pixelImage!!))
    }

    /**
     * The timing snapshot is taken only once colorRecyclerView exists, that is after initViews. A
     * resume before that leaves engagement at 0.
     */
    override fun onResume() {
        super.onResume()
        if (MusicManager.isOnlyEditPlay) {
            MusicManager.start()
        }
        if (colorRecyclerView != null) {
            resumeTimeMillis = System.currentTimeMillis()
            resumeBlockCount = pixelImage?.currentCount ?: 0
        }
        GuideState.showGuidesIfNeeded()
    }

    /**
     * Saves a thumbnail from the view's current bitmap along with currentCount and
     * engagementSeconds. requireActivity and pixelImage!! throw if the activity or image is
     * missing.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val hostActivity = this.requireActivity()
        val image = pixelImage!!
        ColorBitmapHelper.saveThumbnail(
            hostActivity, image, normalImageView?.currentBitmap, null, null, currentCount, engagementSeconds
        )
    }

    /**
     * The renderer!! lookup sits outside the try, so it needs an image already set on the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowDoubleSwitchGuideEvent(event: ShowDoubleSwitchGuideEvent?) {
        if (rootView != null) {
            val renderer = normalImageView!!.renderer!!
            val nc = (renderer.imageView as NormalImageView).currentScale
            val cmp = (renderer.drawer as PixelFillRenderer).scale
            // The double-switch guide is shown only once the view's zoom reaches the drawer's
            // scale. Before that, the other guides are checked instead.
            if (nc >= cmp) {
                try {
                    // Setting the flag keeps selectTool from hiding the preview layout's first
                    // child once this guide is shown.
                    GuideState.flag = true
                    val relativeLayout = rootView!!.findViewById<RelativeLayout>(R.id.relative_layout_preview)
                    val guideView = LayoutInflater.from(rootView!!.context).inflate(R.layout.layout_preview_guide, null, false)
                    if (GuideState.palette == null) {
                        GuideState.palette = IntArray(2)
                    }
                    val scaleImageView = rootView!!.findViewById<View>(R.id.scale_image_view)
                    // Stores the scale button's window x and y in the shared GuideState.palette
                    // array. The guide is centered horizontally, 180 px-dimension wide, with its
                    // top at that y plus the px_14 dimension.
                    scaleImageView.getLocationInWindow(GuideState.palette)
                    val layoutParams = RelativeLayout.LayoutParams(
                        rootView!!.context.resources.getDimension(R.dimen.px_180).toInt(),
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    val topMargin = GuideState.palette!![1]
                    layoutParams.topMargin = topMargin + rootView!!.context.resources.getDimension(R.dimen.px_14).toInt()
                    guideView.alpha = 0.0f
                    relativeLayout.addView(guideView, layoutParams)
                    // Fades the guide in over 300 ms, then GuideAnimationEndTask(guideView,
                    // relativeLayout, 1) runs.
                    guideView.animate()
                        .alpha(1.0f).setDuration(300)
                        .withEndAction(GuideAnimationEndTask(guideView, relativeLayout, 1))
                        .start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                GuideState.showGuidesIfNeeded()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowHintGuideEvent(event: ShowHintGuideEvent?) {
        if (rootView != null) {
            try {
                val relativeLayout = rootView!!.findViewById<RelativeLayout>(R.id.relative_layout_preview)
                val guideView = LayoutInflater.from(rootView!!.context).inflate(R.layout.layout_hint_guide, null, false)
                // The hint tool's location is written only when palette is still null, so a
                // location stored earlier by the double-switch guide is reused.
                if (GuideState.palette == null) {
                    GuideState.palette = IntArray(2)
                    val hintToolView = rootView!!.findViewById<View>(R.id.hint_tool)
                    hintToolView.getLocationInWindow(GuideState.palette)
                }
                val layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                val topMargin = GuideState.palette!![1]
                // Right-aligned with the px_16 dimension as margin, its top set above the stored y
                // by the px_68 dimension. GuideAnimationEndTask gets 0 here instead of 1.
                layoutParams.topMargin = topMargin - rootView!!.context.resources.getDimension(R.dimen.px_68).toInt()
                layoutParams.rightMargin = rootView!!.context.resources.getDimension(R.dimen.px_16).toInt()
                guideView.alpha = 0.0f
                relativeLayout.addView(guideView, layoutParams)
                guideView.animate()
                    .alpha(1.0f).setDuration(300)
                    .withEndAction(GuideAnimationEndTask(guideView, relativeLayout, 0))
                    .start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Redraws only the first palette row whose number matches the filled color, then refreshes
     * progress. Without an adapter, nothing happens, not even the progress update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSingleFillColorEvent(event: SingleFillColorEvent) {
        val adapter = colorAdapter
        if (adapter != null) {
            val items = adapter.items
            var i = 0
            val count = items.size
            while (i < count) {
                val colorItem = items[i]
                if (colorItem.number == event.number) {
                    adapter.notifyItemChanged(i)
                    break
                }
                i++
            }
            refreshProgress()
        }
    }

    override fun onStop() {
        super.onStop()
        // Drops any pending hint runnable posted on the main handler. The !! throws if
        // GuideState.hintRunnable is null.
        MainThread.mainHandler.removeCallbacks(GuideState.hintRunnable!!)
    }

    /**
     * Calls setToolType again on all five views with the same numbers as initViews. Uses of types
     * 2, 3, 4 and 6 are then logged as "image_enter". Type 1 gets no key because selectTool
     * already logs the hint use.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToolCountChangedEvent(event: ToolCountChangedEvent) {
        bucketToolView?.setToolType(2)
        bombToolView?.setToolType(3)
        magicToolView?.setToolType(4)
        autoPaintToolView?.setToolType(6)
        hintToolView?.setToolType(1)
        val key = when (event.toolType) {
            2 -> "use_bucket"
            3 -> "use_bomb"
            4 -> "use_magic"
            6 -> "use_auto"
            else -> null
        }
        if (key != null) {
            Analyze.sendImageEvent(
                "image_enter", pixelImage!!, fromSource, key, categoryKey
            )
        }
    }

    /**
     * VIP users get the edit-screen ads destroyed through the ad config manager, with errors
     * printed. The ll_bottom container is emptied on every state change, VIP or not.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVIPStateChangedEvent(event: VIPStateChangedEvent?) {
        try {
            if (UserProxy.isVip()) {
                com.fenlazo.ad.AdConfigManager.instance.destroyEditImgAds()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val llBottom = rootView?.findViewById<ViewGroup>(R.id.ll_bottom)
        llBottom?.removeAllViews()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Lives in the companion object so it needs no instance. initViews and both music events
         * call it to resume or pause background music.
         */
        fun updateMusicPlayback() {
            if (MusicManager.isDownloadedMusic() && MusicManager.isOpenSounds) {
                MusicManager.playBackgroundMusic()
            } else {
                MusicManager.pause()
            }
        }
    }
}
