/*
 * One observer serves three flows chosen by action: 0 finishes an import, 1 finishes setting up
 * the mirror editor, and any other value runs a callback. Each action reads the two Any?
 * constructor arguments differently. Action 0 takes the activity and the ImportFragment, and
 * action 1 takes EditMirrorFragment in both slots. Other actions take Runnables, one run on
 * success and the other on error. In action 1 the mirror image view gets its canvas controller,
 * touch drawer, draw handler and a checkerboard background, then the preview is linked and
 * EditImageInitComplete is posted. Its onError deletes the image data and posts a failed
 * EditImageInitComplete.
 */
package app.pixel.create

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.view.View
import android.view.ViewGroup

import app.media.SafeToast

import app.animation.FillLayer
import app.canvas.CanvasController
import ui.MirrorHandlerCallback
import app.media.AppUtils
import app.media.ImageUtils
import app.mirror.FirstOpenTipDialog
import app.mirror.MirrorDrawer
import app.registry.CallbackRegistry
import app.ui3.SettingLongClickListener
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.business.create.imp.ImportFragment
import com.bradalix.pixel.business.edit.mirror.EditMirrorFragment
import com.bradalix.pixel.common.ActivityNavigation
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.model.event.CreatedPixelImageEvent
import com.bradalix.pixel.common.model.event.EditImageInitComplete
import com.bradalix.pixel.common.model.event.SingleFillColorEvent
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.simple.SimpleObserver
import com.bradalix.pixel.common.model.user.UserProxy
import org.greenrobot.eventbus.EventBus

class ImportObserver(
    private val action: Int,
    private val fromActivity: Any?,
    private val fromCallback: Any?
) : SimpleObserver<Any>() {

    override fun onNext(v: Any) {
        when (action) {
            0 -> {
                val pixelImage = v as PixelImage
                Analyze.sendEvent("create", "action", "import_clk_btn")
                try {
                    // Any exception from dismissing is only logged, and the shared dialog
                    // reference is cleared in every case.
                    ImageUtils.loadingDialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ImageUtils.loadingDialog = null
                val act = fromActivity as Activity
                // The import activity finishes, yet it still serves as the launching context for
                // the editor.
                act.finish()
                ActivityNavigation.startEditActivity(act, pixelImage, "create")
                // Passes to UserProxy whether the fragment's image came from the gallery.
                UserProxy.incrementImportCount((fromCallback as ImportFragment).fromGallery, -1)
                // Listeners learn of the new image only after navigation to the editor has been
                // started.
                EventBus.getDefault().post(CreatedPixelImageEvent(pixelImage))
            }
            1 -> {
                v as Boolean
                val act = fromActivity as EditMirrorFragment?
                if (act == null || act.isDetached || act.activity == null) {
                    return
                }
                try {
                    // If view initialisation throws, the editor cannot go on, so the activity is
                    // closed, a failure toast appears, and the rest of setup is skipped.
                    EditMirrorFragment.initViews(fromCallback as EditMirrorFragment)
                } catch (e: Exception) {
                    e.printStackTrace()
                    (fromCallback as EditMirrorFragment).activity?.finish()
                    val app = App.instance
                    SafeToast.showToast(
                        app,
                        app,
                        R.string.failed,
                        0
                    )
                    return
                }
                val frag = fromCallback as EditMirrorFragment
                // Stores the start time and the filled count at entry on the fragment.
                frag.startTimeMillis = System.currentTimeMillis()
                val image = frag.pixelImage!!
                frag.startCount = image.currentCount

                val miv = frag.mirrorImageView
                if (miv != null) {
                    // The colour adapter must already have a selected colour, and its initial
                    // colour becomes the view's highlight.
                    val selectedColor = frag.colorAdapter?.selectedColor!!
                    miv.pixelImage = image
                    miv.highlightColor = selectedColor.initColor

                    val screenWidth = AppUtils.getScreenWidth(miv.context)
                    val context = miv.context
                    var scale =
                        ((if (context == null) 0 else AppUtils.getDisplayMetrics2(context).heightPixels) * screenWidth / 129600.0f)
                    if (scale < 6.0f) {
                        scale = 6.0f
                    }

                    miv.maxScale = if (scale > 12.0f) 12.0f else scale

                    // Checkerboard background behind every numbered cell
                    val gridImage = miv.pixelImage
                    // Each cell takes bg pixels on a side, so a 20 by 20 image with side length 10
                    // gives a 200 by 200 bitmap.
                    if (gridImage != null) {
                        val bg = gridImage.backgroundSideLength
                        val bitmap = Bitmap.createBitmap(
                            gridImage.width * bg, gridImage.height * bg, Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(bitmap)
                        val paint = Paint()
                        val evenColor = Color.parseColor("#E1DAED")
                        val oddColor = Color.parseColor("#F4F4F4")

                        for (row in 0 until gridImage.height) {
                            // The column parity that gets evenColor flips on odd rows, which makes
                            // a checkerboard: row 0 colours even columns with it, and row 1
                            // colours odd columns.
                            val rowOffset: Int = if (row % 2 == 0) 0 else 1
                            for (column in 0 until gridImage.width) {
                                // Cells numbered 0 are not drawn, so they stay transparent in the
                                // newly created ARGB_8888 bitmap.
                                if (gridImage.getNumberByPosition(
                                        column,
                                        row
                                    ) != 0
                                ) {
                                    val left: Float = column * bg * 1.0f
                                    val top: Float = row * bg * 1.0f
                                    paint.color = if (column % 2 == rowOffset) evenColor else oddColor
                                    canvas.drawRect(left, top, (left + bg), (top + bg), paint)
                                }
                            }
                        }

                        miv.setSourceBitmap(bitmap)
                    }

                    val mirrorImage = miv.pixelImage!!

                    // The controller is built first because MirrorDrawer takes it, and the drawer,
                    // controller and handler all share the same view and pixel image.
                    val controller =
                        CanvasController(miv, mirrorImage)
                    miv.canvasController = controller

                    miv.touchListener = MirrorDrawer(
                        miv, controller,
                        miv.pixelImage!!
                    )
                    miv.drawHandler = Handler(
                        MirrorHandlerCallback(
                            miv,
                            SettingLongClickListener(
                                miv,
                                2
                            )
                        )
                    )

                    // Only when nothing is filled yet: the mirror's unfilled areas are added to
                    // the fill layer, with conflicts replaced, then applied in one pass, and a
                    // SingleFillColorEvent is posted.
                    if (image.currentCount == 0) {
                        val canvasController = miv.canvasController!!
                        val findNotFillArea = image.findNotFillAreaListForMirror()
                        val fillLayer = canvasController.layer
                        fillLayer.filling = true
                        for (area in findNotFillArea) {
                            fillLayer.pixelImage.addAreaConflictReplace(area)
                        }
                        fillLayer.applyFill(true)
                        EventBus.getDefault()
                            .post(SingleFillColorEvent(1, null))
                    }

                }

                // The preview and the main view hold references to each other, and the preview
                // starts hidden.
                val mirrorPreview = frag.mirrorPreview!!
                val mirrorImageView = frag.mirrorImageView!!
                mirrorPreview.mirrorImageView = mirrorImageView
                mirrorImageView.preview = mirrorPreview
                mirrorPreview.visibility = View.INVISIBLE

                // The scale maps the main bitmap's width onto the preview size, so a preview of
                // size 300 and a bitmap 600 wide give 0.5.
                val scaleLevel = mirrorPreview.size * 1.0f / mirrorImageView.bitmap.width

                mirrorPreview.scale = scaleLevel
                val matrix = mirrorPreview.previewMatrix
                matrix.setScale(scaleLevel, scaleLevel)
                val padding = mirrorPreview.padding
                // postTranslate applies after the scale, so the padding offset stays in preview
                // pixels and is not scaled.
                matrix.postTranslate(padding, padding)

                // As in the normal editor, the count-down starts from the cells still to colour.
                CallbackRegistry.updateRemainingCount(image.totalCount - image.currentCount)
                // The event carries the fragment's bottom layout, or null when there is no root
                // view.
                EventBus.getDefault().post(
                    EditImageInitComplete(
                        true,
                        frag.rootView?.findViewById<ViewGroup>(R.id.bottomLayout)
                    )
                )
                frag.exitConfirmed = true
                Analyze.sendImageEvent("image_enter", image, frag.source, "visible", frag.categoryKey)
                val activity = frag.requireActivity()
                // The tip shows while the stored flag is absent or true, and the flag is set to
                // false right after, so it appears only once per stored setting.
                if (AppSetting.getKV().getBoolean("KEY_FIRST_OPEN_MIRROR", true)) {
                    FirstOpenTipDialog(activity).show()
                    AppSetting.getKV().encode("KEY_FIRST_OPEN_MIRROR", false)
                }
                return
            }
            else -> {
                // Other actions expect a String value and run fromActivity as a Runnable when it
                // is not null.
                v as String
                (fromActivity as Runnable?)?.run()
                return
            }
        }
    }

    override fun onError(e: Throwable) {
        when (action) {
            0 -> {
                try {
                    // On an import error only the dialog is cleared, and the import activity stays
                    // open.
                    ImageUtils.loadingDialog!!.dismiss()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                ImageUtils.loadingDialog = null
            }
            1 -> {
                (fromCallback as EditMirrorFragment).pixelImage?.let { image ->
                    image.deleteAllData()
                }

                EventBus.getDefault()
                    .post(EditImageInitComplete(false, null))
            }
            else -> {
                (fromCallback as Runnable?)?.run()
            }
        }
    }
}
