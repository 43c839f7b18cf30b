package app.cache

import android.app.Activity
import android.view.View
import com.bradalix.pixel.business.discover.jigsaw.JigsawResultActivity
import com.bradalix.pixel.common.ActivityNavigation
import com.bradalix.pixel.common.dialog.VideoUnlockDialog
import com.bradalix.pixel.common.model.manager.ImageBuyManager
import com.bradalix.pixel.common.model.pixel.PixelImage
import discoverlist.ImagePurchaser

/**
 * A click on one of the four tiles (or "next") of the jigsaw result: the view's tag is the index
 * of the picture in the board, which is bought, unlocked or opened the way the board grid does.
 */
class JigsawImageClickListener(val activity: JigsawResultActivity, val host: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val index = v?.tag as? Int ?: return
        val images = DiscoverStore.discoverList ?: return
        if (index < 0 || index >= images.size) return
        val pixelImage = images[index]
        if (pixelImage.price > 0 && !ImageBuyManager.isBuyFinish(pixelImage.id)) {
            ImagePurchaser.purchase(host, pixelImage.thumbnailUrl, pixelImage.price) {
                openImage(activity, pixelImage)
            }
        } else if (pixelImage.isNeedUnlock) {
            VideoUnlockDialog.showUnlockForPixelImage(host, pixelImage, JigsawUnlockListener(pixelImage, this, activity))
        } else {
            openImage(activity, pixelImage)
        }
    }

    /** Opens the picture for colouring; the board is shown again from the jigsaw screen. */
    fun openImage(activity: JigsawResultActivity, pixelImage: PixelImage) {
        ActivityNavigation.startForPixelImage(activity, pixelImage, "jigsaw")
        activity.finish()
    }
}
