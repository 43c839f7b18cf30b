/*
 * Connects the shape-picking dialog to the result screen, previewing each checked shape on the
 * replay view. On dismissal the containers fade back in and shape mode ends. A real change also
 * sets the shape on the image and renders a new thumbnail. It then writes the image to the
 * database and posts a save-finished event.
 */
package resultui

import com.bradalix.pixel.App
import com.bradalix.pixel.business.result.ResultImageActivity
import com.bradalix.pixel.common.db.PixelDatabase
import com.bradalix.pixel.common.dialog.SetShapeDialog
import com.bradalix.pixel.common.model.event.PixelImageSaveFinishEvent
import com.bradalix.pixel.common.model.pixel.PixelShape

import app.media.ImageUtils
import app.render.PixelBitmapRenderer
import org.greenrobot.eventbus.EventBus

class ShapeChangeListener(private val activity: ResultImageActivity) : SetShapeDialog.ItemCheckChanged {

    override fun onItemCheckChanged(shape: PixelShape) {
        activity.replayView?.applyPixelShape(shape)
    }

    override fun onDialogDismissed(shape: PixelShape, shapeChanged: Boolean) {
        activity.bottomContainer?.animate()?.alpha(1.0f)?.setDuration(300L)?.start()
        activity.animationView?.animate()?.alpha(1.0f)?.setDuration(300L)?.start()
        activity.topContainer?.animate()?.alpha(1.0f)?.setDuration(300L)?.start()
        activity.replayView?.toggleShapeMode(false)
        // 形状有变化时才重新生成并保存
        if (shapeChanged && !(activity.pixelImage!!.pixelShape != null
                    && activity.pixelImage!!.pixelShape!!.shapeID == shape.shapeID)) {

            // Reached only when the dialog reports a change and the image doesn't already hold a
            // shape with the same shapeID. For example, reselecting the stored shape after
            // browsing others saves nothing.
            activity.pixelImage!!.setPixelShape(shape)
            // The renderer is created once and kept on the replay view for later changes.
            if (activity.replayView!!.pixelShaper == null) {
                activity.replayView!!.pixelShaper = PixelBitmapRenderer().apply {
                    buildBitmapCache = 3f
                }
            }
            // 设置生成新的形状
            val result = activity.replayView!!.pixelShaper!!.renderImage(activity.pixelImage!!, shape)
            ImageUtils.saveAsJpeg(result, activity.pixelImage!!.getLocalStorePathByName("thumbnail.jpg"), 100)
            // 更新数据库
            App.instance.let {
                PixelDatabase.getInstance(it)?.pixelDao?.insert(activity.pixelImage!!)
            }
            EventBus.getDefault().post(PixelImageSaveFinishEvent(activity.pixelImage!!))
        }
        // Runs in every case, so a previewed but discarded shape is replaced by the image's stored
        // shape, which may be null.
        activity.replayView?.applyPixelShape(activity.pixelImage!!.pixelShape)
    }
}
