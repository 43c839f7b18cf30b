package recommendui

import android.app.Activity
import com.bradalix.pixel.business.result.recommend.RecommendAdapter
import com.bradalix.pixel.common.ActivityNavigation
import com.bradalix.pixel.common.dialog.VideoUnlockDialog
import com.bradalix.pixel.common.model.pixel.PixelImage

/** Opens a recommended picture once its unlock video was watched to the end. */
class UnlockCallback(
    private val image: PixelImage,
    private val adapter: RecommendAdapter,
    private val activity: Activity,
) : VideoUnlockDialog.OnDismissListener {
    override fun onDismiss(finished: Boolean) {
        if (finished) {
            adapter.openCallback.run()
            ActivityNavigation.startForPixelImage(activity, image, "recommend")
        }
    }
}
