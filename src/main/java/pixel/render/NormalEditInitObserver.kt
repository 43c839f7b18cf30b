/*
 * Finishes setting up the editor once its image is loaded. onNext works only while the host
 * fragment is attached and has an activity. In that case it builds the views, records where the
 * session starts, hands the image to the image view, announces success and shows guides. onError
 * removes the image's stored data and announces failure with the same event.
 */
package pixel.render

import app.media.SafeToast
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.registry.CallbackRegistry
import discoverlist.ImagePurchaser
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.business.edit.normal.EditNormalFragment
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.dialog.FirstEnterEditGuideDialog
import com.bradalix.pixel.common.model.event.EditImageInitComplete
import com.bradalix.pixel.common.model.event.PixelImageSaveFinishEvent
import com.bradalix.pixel.common.model.pixel.PixelTexture
import com.bradalix.pixel.common.model.simple.SimpleObserver
import org.greenrobot.eventbus.EventBus

class NormalEditInitObserver(private val hostFragment: EditNormalFragment,
        private val editFragment: EditNormalFragment) : SimpleObserver<Any>() {

    override fun onNext(o: Any) {
        o as Boolean
        val hostFragment: Fragment? = hostFragment
        // Every later step needs a live activity, so a detached host skips all of them.
        if (hostFragment != null && (!hostFragment.isDetached) && hostFragment.activity != null) {
            val pixelImage = editFragment.pixelImage!!
            // Texture 5 is saved only once across the app, because the flag is cleared right after
            // the first use.
            if (pixelImage.isEnableTexture() && AppSetting.isFirstRandomTexture) {
                pixelImage.saveTexture(PixelTexture(5))
                EventBus.getDefault().post(PixelImageSaveFinishEvent(pixelImage))
                AppSetting.isFirstRandomTexture = false
            }
            try {
                // If building the views fails, the activity is closed and an error toast is shown.
                // The early return then skips all later setup.
                editFragment.initViews()
            } catch (e: Exception) {
                e.printStackTrace()
                editFragment.activity?.finish()
                SafeToast.showToast(App.instance, App.instance,
                        R.string.edit_init_error, 0)
                return
            }
            // The remaining count is total minus current; for example 500 blocks with 120 done
            // gives 380.
            CallbackRegistry.updateRemainingCount(pixelImage.totalCount - pixelImage.currentCount)
            // The time and filled-block count are recorded at this point, so they mark the start
            // of this editing session.
            editFragment.resumeTimeMillis = System.currentTimeMillis()
            editFragment.resumeBlockCount = pixelImage.currentCount
            // selectedColor must already be set by the adapter, because !! throws otherwise.
            editFragment.normalImageView?.setImage(pixelImage,
                    editFragment.colorAdapter?.selectedColor!!, editFragment)
            EventBus.getDefault().post(EditImageInitComplete(true,
                    editFragment.rootView?.findViewById(R.id.container)))
            // This is set only after setup has succeeded, so a failed init never sets it.
            editFragment.hasPendingExitPrompt = true
            FirstEnterEditGuideDialog.tryToShowGuide(editFragment.requireActivity())
            editFragment.textureView!!.showTexture(pixelImage)
            Analyze.sendImageEvent("image_enter", pixelImage,
                    editFragment.fromSource, "visible", editFragment.categoryKey)
            if (AppSetting.isShowTestImage) {
                // This toast only compares the image width with fitTextureSize and is shown only
                // when the test-image setting is on.
                val scale = ColorBitmapHelper.fitTextureSize()
                ImagePurchaser.makeToast(App.instance!!, Toast.LENGTH_LONG, "图片尺寸：" + pixelImage.width + "\n" +
                        "纹理最大支持尺寸：" + scale).show()
            }
        }
    }

    override fun onError(e: Throwable) {
        // On failure, the image's stored data is deleted and EditImageInitComplete(false) is
        // passed to EventBus.getDefault().post.
        editFragment.pixelImage?.deleteAllData()
        EventBus.getDefault().post(EditImageInitComplete(false, editFragment.rootView?.findViewById(R.id.container)))
    }
}
