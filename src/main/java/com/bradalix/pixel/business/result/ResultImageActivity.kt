/*
 * Shows a finished PixelImage passed as JSON, replays its drawing through PixelReplayView and
 * offers save, share, download, copy and favourite actions. onCreate parses the image and its DB
 * state, reads the source, category and start-from-edit extras, then calls initViews, which
 * configures the replay view and gives each button a ResultClickListener with a numeric code. When
 * the screen is opened straight from the editor, it also logs finish analytics, advances quests of
 * type 1002, records a badge unlock and shows save in place of back. The EventBus registration
 * from onCreate lasts until onDestroy and delivers the remove-watermark, set-shape and VIP-change
 * events. Both the back key and finishAndRoute close the screen and post
 * ResultActivityFinishedEvent.
 */
package com.bradalix.pixel.business.result

import io.reactivex.rxjava3.schedulers.Schedulers
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.media.SafeToast
import app.badges.ActionObserver
import app.badges.BadgesStore
import app.media.AppUtils
import app.media.ImageUtils
import app.media.JsonHelper
import app.media.MainThread
import app.quests.tip.PixelTipPopup
import app.ui2.UnfinishedImages
import codec.ByteCodec
import com.airbnb.lottie.LottieAnimationView
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.business.result.widget.PixelReplayView
import com.bradalix.pixel.business.result.widget.ResultBackgroundView
import com.bradalix.pixel.common.ActivityNavigation
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.dialog.ReceiveDiamondDialog
import com.bradalix.pixel.common.dialog.SetShapeDialog
import com.bradalix.pixel.common.dialog.VideoUnlockDialog
import com.bradalix.pixel.common.model.event.ClickedRemoveWatermarkEvent
import com.bradalix.pixel.common.model.event.ClickedSetShapeEvent
import com.bradalix.pixel.common.model.event.DailyQuestsChangedEvent
import com.bradalix.pixel.common.model.event.ResultActivityFinishedEvent
import com.bradalix.pixel.common.model.event.VIPStateChangedEvent
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.quests.DailyQuests
import com.bradalix.pixel.common.model.user.UserProxy
import com.bradalix.pixel.common.ui.BaseActivity
import com.explorestack.iab.mraid.MediaExportFunction
import dailyquest.DailyQuestsManager
import app.io.FileUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import app.recommend.RecommendCache
import app.registry.CallbackRegistry
import resultui.PixelReplayFrames
import resultui.ReplayDismissListener
import resultui.ResultActionRunnable
import resultui.ResultClickListener
import resultui.SaveImageRunnable
import resultui.ShapeChangeListener
import app.activity.ActivityStack
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.io.FileInputStream

class ResultImageActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {

    companion object {
        /**
         * Used as the flag for the startup runnable and for PixelReplayFrames, and as the "no
         * reward" baseline in checkDiamondReward.
         */
        const val DEFAULT_FLAG = 0
    }

    @JvmField
    var pixelImage: PixelImage? = null
    @JvmField
    var replayView: PixelReplayView? = null
    @JvmField
    var topContainer: ViewGroup? = null
    @JvmField
    var bottomContainer: ViewGroup? = null
    @JvmField
    var backgroundView: ResultBackgroundView? = null
    @JvmField
    var animationView: LottieAnimationView? = null
    /**
     * May be null, in which case the finish event falls back to fromSource.
     */
    @JvmField
    var categoryKey: String? = null
    /**
     * Read from "param_start_from_edit" with false as the default, it controls finish analytics,
     * quest progress, button visibility, the day-rank text and the diamond reward.
     */
    @JvmField
    var startedFromEdit = false
    /**
     * Handed to downloadImage as the watermark flag once storage permission is granted.
     */
    @JvmField
    var downloadPending = false
    /**
     * onCreate overwrites this with "param_from", and the !! there throws if that extra is
     * missing, which closes the screen through the catch.
     */
    @JvmField
    var fromSource = "me"
    @JvmField
    val defaultLimit = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result_image)
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        ActivityStack.getInstance().register(this)
        try {
            if (intent != null && intent.hasExtra("param_pixel_image")) {
                val param = intent.getStringExtra("param_pixel_image")
                pixelImage = JsonHelper.gson.fromJson(param, PixelImage::class.java).apply {
                    // Runs on the parsed object before initViews or any analytics read it.
                    loadStateFromDB()
                }
                fromSource = intent.getStringExtra("param_from")!!
                categoryKey = intent.getStringExtra("param_category_key")
                startedFromEdit = intent.getBooleanExtra("param_start_from_edit", startedFromEdit)
                initViews()
                topContainer?.post(ResultActionRunnable(this, DEFAULT_FLAG))
                if (startedFromEdit) {
                    val bundle = Bundle().apply {
                        putString("imageId", pixelImage!!.id)
                        putString("from", fromSource)
                        putString("categoryKey", categoryKey ?: fromSource)
                        putInt("engagement", pixelImage!!.engagement)
                    }
                    Analyze.sendEvent("image_finish", bundle)
                    // Analytics failures are caught here, so quest progress and the badge update
                    // below still run.
                    try {
                        val unfinishedImages = UnfinishedImages.finishedImages
                        val finishedCount = unfinishedImages.size
                        // For example, 3 finished images sends "aeo_image_finish3", while 7 sends
                        // neither event.
                        if (finishedCount in 1..6) {
                            Analyze.sendEvent("aeo_image_finish${unfinishedImages.size}")
                        }
                        val useDay = AppSetting.useDay
                        // For example, 9 finished images with useDay 1 sends
                        // "aeo_image_day1_finish9".
                        if (finishedCount in 8..10 && useDay <= 1) {
                            Analyze.sendEvent("aeo_image_day${useDay}_finish${unfinishedImages.size}")
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    var finishQuest: DailyQuests? = null
                    // Every matching quest is incremented, the quests are saved once, and the
                    // event carries the last match.
                    for (dq in DailyQuestsManager.getTodayQuests()) {
                        if (dq.type == 1002) {
                            dq.incrementProgress()
                            finishQuest = dq
                        }
                    }
                    if (finishQuest != null) {
                        DailyQuestsManager.saveQuests()
                        EventBus.getDefault().post(DailyQuestsChangedEvent(finishQuest))
                    }
                    BadgesStore.onPixelImageUnlocked(pixelImage!!)
                    PixelTipPopup.tipShown = true
                    // INVISIBLE keeps the back button's layout space while hiding it.
                    findViewById<View>(R.id.iv_back).visibility = View.INVISIBLE
                    findViewById<View>(R.id.btn_save).visibility = View.VISIBLE
                }
                Analyze.sendImageEvent("result", pixelImage!!, fromSource, "show", categoryKey)
            } else {
                finish()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            finish()
        }
    }

    fun initViews() {
        backgroundView = findViewById(R.id.background_view)
        replayView = findViewById(R.id.replay_view)
        // Depends on pixelImage having been parsed, otherwise the !! throws into onCreate's catch.
        replayView!!.pixelImage = pixelImage!!
        replayView!!.watermarkVisible = !pixelImage!!.isRemovedWatermark()
        // decodeFile returns null if the thumbnail is missing, and the canvas branch below then
        // throws on frameBitmap!!.
        replayView!!.frameBitmap = BitmapFactory.decodeFile(pixelImage!!.getLocalStorePathByName("thumbnail.jpg").absolutePath)
        if (pixelImage!!.isColorDraw) {
            val imageBlocksFile = pixelImage!!.getLocalStorePathByName("extra")
            var colorMask = FileUtils.readBytes(FileInputStream(imageBlocksFile))
            // Imported images use the "extra" bytes as stored, while all others are passed through
            // ByteCodec.decode before being decoded into the mask bitmap.
            if (!pixelImage!!.isImport) {
                colorMask = ByteCodec.decode(colorMask)
            }
            replayView!!.maskBitmap = BitmapFactory.decodeByteArray(colorMask, 0, colorMask!!.size)
        }
        replayView!!.cellSize = 10
        // With anti-aliasing and bitmap filtering turned off, scaled cells keep hard pixel edges.
        replayView!!.paint!!.run {
            isAntiAlias = false
            isFilterBitmap = false
        }
        // Non-canvas images show the frame directly, while canvas images get a blank ARGB_8888
        // bitmap the same size as the frame, wrapped in drawCanvas.
        if (!pixelImage!!.isCanvas) {
            replayView!!.shapeShown = true
            replayView!!.setImageBitmap(replayView!!.frameBitmap)
        } else {
            replayView!!.canvasBitmap = Bitmap.createBitmap(
                replayView!!.frameBitmap!!.width,
                replayView!!.frameBitmap!!.height,
                Bitmap.Config.ARGB_8888
            )
            replayView!!.drawCanvas = Canvas(replayView!!.canvasBitmap!!)
            replayView!!.invalidate()
        }
        if (pixelImage!!.is3D()) {
            // 3D images start fading the watermark as soon as the views are bound.
            replayView!!.startWatermarkFade(true)
        }
        topContainer = findViewById(R.id.top_container)
        bottomContainer = findViewById(R.id.bottom_container)
        val btnSave = findViewById<View>(R.id.btn_save)
        btnSave.setOnClickListener(ResultClickListener(this, 0))
        val tvDayRank: TextView = findViewById(R.id.tv_day_rank)
        if (startedFromEdit) {
            val content = getString(
                R.string.daily_rank,
                """<font color='#FF76B8'>${AppSetting.todayDrawPicCount}</font>""",
                """<font color='#FF76B8'>${AppSetting.todayDrawPicRank}%</font>"""
            )
            // Html.fromHtml treats plain newlines as spaces, so they are turned into <br> to keep
            // the line breaks.
            tvDayRank.text = Html.fromHtml(content.replace("\n", "<br>"))
        }
        animationView = findViewById(R.id.animation_view)
        if (AppUtils.isTablet(this@ResultImageActivity)) {
            (bottomContainer!!.parent as View).run {
                (layoutParams as LinearLayout.LayoutParams).run {
                    // On tablets, top margins are halved, the animation becomes a centred square
                    // of btn_height, the controls are scaled to 80 percent, and the day rank is
                    // hidden even when it was filled in.
                    topMargin /= 2
                    layoutParams = this
                }
            }
            val size = resources.getDimension(R.dimen.btn_height).toInt()
            animationView?.layoutParams = android.widget.RelativeLayout.LayoutParams(size, size).apply { addRule(android.widget.RelativeLayout.CENTER_HORIZONTAL) }
            findViewById<View>(R.id.scaled_bottom_container).run {
                scaleX = 0.8f
                scaleY = 0.8f
            }
            (btnSave.layoutParams as LinearLayout.LayoutParams).run {
                topMargin /= 2
                btnSave.layoutParams = this
            }
            tvDayRank.visibility = View.GONE
        }
        // The click codes are save 0, back 1, share 2, download 3, option 4, copy 5 and favourite
        // 6.
        findViewById<View>(R.id.iv_back).setOnClickListener(ResultClickListener(this, 1))
        // Delete is hidden for a freshly finished image.
        findViewById<View>(R.id.iv_share).apply {
            visibility = if (startedFromEdit) View.GONE else View.VISIBLE
            setOnClickListener(ResultClickListener(this@ResultImageActivity, 2))
        }
        findViewById<View>(R.id.iv_download).apply {
            // Redraw is visible only when the image was not opened from the editor and is
            // neither a canvas nor an import.
            visibility = if (!startedFromEdit) {
                if (pixelImage!!.isCanvas) {
                    View.GONE
                } else if (pixelImage!!.isImport) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            } else {
                View.GONE
            }
            setOnClickListener(ResultClickListener(this@ResultImageActivity, 3))
        }
        findViewById<View>(R.id.iv_option).setOnClickListener(ResultClickListener(this, 4))
        val btnCopy = findViewById<View>(R.id.btn_copy)
        // Copy is offered only for library or recommend sources while the finished count is at
        // most 20, so with 21 finished images it is hidden.
        if (fromSource == "library" || fromSource == "recommend") {
            if (UnfinishedImages.finishedImages.size <= 20) {
                btnCopy.setOnClickListener(ResultClickListener(this, 5))
            } else {
                btnCopy.visibility = View.GONE
            }
        } else {
            btnCopy.visibility = View.GONE
        }
        findViewById<View>(R.id.iv_fav).setOnClickListener(ResultClickListener(this@ResultImageActivity, 6))
    }

    override fun onPause() {
        super.onPause()
        if (backgroundView != null) {
            backgroundView!!.setPaused(true)
        }
    }

    /**
     * If isWatermarked is true, AppUtils saves a watermarked image with SaveImageRunnable.
     * Otherwise the replay video is exported if its thumbnail file is ready, or it is generated
     * first behind a loading dialog.
     */
    fun downloadImage(isWatermarked: Boolean) {
        Analyze.sendImageEvent("result", pixelImage!!, fromSource, "download", categoryKey)
        if (isWatermarked) {
            AppUtils.saveWatermarkedImage(
                this@ResultImageActivity,
                pixelImage!!,
                SaveImageRunnable(this@ResultImageActivity, this@ResultImageActivity)
            )
        } else {
            if (replayView!!.thumbReady) {
                val exportFile = replayView!!.videoThumbFile!!.absoluteFile
                // Hands the exported replay video (video/mp4) to the export step on a background scheduler
                Observable.just("")
                    .subscribeOn(Schedulers.io())
                    .map(MediaExportFunction(this, 1, "video/mp4", exportFile))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ActionObserver(7))
            } else {
                ImageUtils.showLoadingDialog(this@ResultImageActivity, false)
                // PixelReplayFrames receives this activity to continue once the video thumbnail
                // has loaded.
                replayView!!.loadVideoThumb(PixelReplayFrames(this@ResultImageActivity, DEFAULT_FLAG))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (backgroundView != null) {
            backgroundView!!.setPaused(false)
        }
    }

    /**
     * 3D images skip this step, while others run ResultActionRunnable with flag 2 after 200 ms; a
     * null image still schedules it.
     */
    fun scheduleReveal() {
        if (pixelImage == null || !pixelImage!!.is3D()) {
            MainThread.postDelayedOnMainThread(ResultActionRunnable(this, 2), 200)
        }
    }

    /**
     * A reward is computed only for a freshly finished image when CallbackRegistry.remaining is at
     * most 0. The 3D check comes first, so a 3D image with 2500 cells gets 3, while a flat image
     * gets 6 at 2000 or more cells, 5 at 1500 or more (1800 gives 5) and 4 otherwise.
     */
    fun checkDiamondReward() {
        var drawPicTotalCount = DEFAULT_FLAG
        if (startedFromEdit) {
            val image = pixelImage!!
            if (CallbackRegistry.remaining <= 0) {
                drawPicTotalCount = if (image.is3D()) {
                    3
                } else if (image.totalCount >= 2000) {
                    6
                } else if (image.totalCount >= 1500) {
                    5
                } else {
                    4
                }
            }
        }
        if (drawPicTotalCount > DEFAULT_FLAG) {
            // When a reward is shown, the dialog's runnable with flag 1 takes the place of
            // scheduleReveal.
            ReceiveDiamondDialog(
                this@ResultImageActivity,
                drawPicTotalCount,
                ResultActionRunnable(this, 1)
            ).show()
        } else {
            scheduleReveal()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickedRemoveWatermarkEvent(event: ClickedRemoveWatermarkEvent) {
        VideoUnlockDialog.showUnlockForWatermark(this@ResultImageActivity, ReplayDismissListener(this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickedSetShapeEvent(event: ClickedSetShapeEvent?) {
        // The three containers fade out over 300 ms while the shape dialog opens with the current
        // shape.
        bottomContainer?.animate()?.alpha(0f)?.setDuration(300)?.start()
        animationView?.animate()?.alpha(0f)?.setDuration(300)?.start()
        topContainer?.animate()?.alpha(0f)?.setDuration(300)?.start()
        val dlg = SetShapeDialog(
            this@ResultImageActivity,
            pixelImage!!.pixelShape,
            ShapeChangeListener(this)
        )
        dlg.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Closing this screen also clears the shared recommend list.
        RecommendCache.items.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVIPStateChangedEvent(event: VIPStateChangedEvent?) {
        // The watermark is only hidden here, so losing VIP status does not show it again.
        if (UserProxy.isVip() && replayView != null) {
            replayView!!.watermarkVisible = false
            replayView!!.invalidate()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed and routed like a non-share exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAndRoute(false)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions dispatches the result to onPermissionsGranted or onPermissionsDenied
        // below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        downloadImage(downloadPending)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // TextUtils.isEmpty(null) is true, so each argument resolves to its string resource.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(
                this).setTitle(
                if (TextUtils.isEmpty(null)) getString(R.string.title_settings_dialog) else null).setRationale(
                if (TextUtils.isEmpty(null)) getString(R.string.rationale_ask_again) else null).setPositiveButton(
                if (TextUtils.isEmpty(null)) getString(android.R.string.ok) else null).setNegativeButton(
                if (TextUtils.isEmpty(null)) getString(android.R.string.cancel) else null).setRequestCode(
                16061
            ).build().show()
        }
        val app = App.instance
        // This toast is shown on every denial, whether or not the settings dialog opened.
        SafeToast.showToast(app, app, R.string.invalid_need_write_external_storage_permission, 0)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    fun finishAndRoute(isShare: Boolean) {
        // Only a share from the jigsaw source opens the jigsaw result screen; both paths post the
        // finished event after finish.
        if (isShare && fromSource == "jigsaw") {
            finish()
            ActivityNavigation.startJigsawResultActivity(this, pixelImage!!.id)
            EventBus.getDefault().post(ResultActivityFinishedEvent(startedFromEdit))
        } else {
            finish()
            EventBus.getDefault().post(ResultActivityFinishedEvent(startedFromEdit))
        }
    }
}
