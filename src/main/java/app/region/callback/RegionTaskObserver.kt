/*
 * One observer class serves several screens, and kind fixes both what target is cast to and how
 * each result is handled. onNext(Any) casts the emission and forwards it to the File or Boolean
 * overload, except kind 3, which caches a LibraryResponse in WindowHelper and reports success to a
 * LibraryFragment. Kind 0 uploads a file through RegionUploadConsumer, kind 2 shares one from a
 * FamilyDetailsFragment, kind 1 answers a BooleanCallback, and other kinds finish up on a
 * ResultImageActivity. Several branches dismiss and clear the shared ImageUtils.loadingDialog.
 */
package app.region.callback

import app.media.SafeToast
import app.texture.AdRewardListener
import app.media.ImageUtils
import app.dispatch.WindowHelper
import app.listener.BooleanCallback
import app.share.ShareHelper
import discoverlist.ImagePurchaser
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.business.debug.region.RegionDetailsFragment
import com.bradalix.pixel.business.family.details.FamilyDetailsFragment
import com.bradalix.pixel.business.library.LibraryFragment
import com.bradalix.pixel.business.result.ResultImageActivity
import com.bradalix.pixel.common.model.manager.ImageBuyManager
import com.bradalix.pixel.common.ads.AdsManager
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.http.PixelApiFactory
import com.bradalix.pixel.common.model.response.LibraryResponse
import com.bradalix.pixel.common.model.simple.SimpleObserver
import com.bradalix.pixel.common.AppSetting
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class RegionTaskObserver(
    val target: Any,
    val kind: Int
) : SimpleObserver<Any>() {
    override fun onNext(obj: Any) {
        // Kinds 0 and 2 must emit a File, and kind 1 and kinds above 3 a Boolean; any other type
        // fails the cast.
        when (kind) {
            0 -> onNext(obj as File)
            1 -> onNext(obj as Boolean)
            2 -> onNext(obj as File)
            3 -> {
                val response = obj as LibraryResponse
                // The response is cached before the fragment is told, so it is already stored when
                // onLoadComplete(true) runs.
                WindowHelper.loaded = true
                WindowHelper.library = response
                (target as LibraryFragment).onLoadComplete(true)
            }
            else -> onNext(obj as Boolean)
        }
    }

    /**
     * The Boolean itself is never read: kind 1 always answers true, and other kinds act only on
     * the image's purchase state.
     */
    fun onNext(result: Boolean) {
        when (kind) {
            1 -> (target as BooleanCallback).onResult(true)
            else -> {
                try {
                    ImageUtils.loadingDialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ImageUtils.loadingDialog = null
                val resultImageActivity = target as ResultImageActivity
                // A finished purchase goes straight to checkDiamondReward; otherwise an exitEdit
                // interstitial is tried, and this method calls checkDiamondReward only when
                // showInterstitial returns false.
                if (ImageBuyManager.isBuyFinish(resultImageActivity.pixelImage!!.id)) {
                    resultImageActivity.checkDiamondReward()
                } else {
                    Analyze.sendInterTimingEvent("exitEdit", false)
                    if (!AdsManager.showInterstitial(
                            resultImageActivity,
                            "exitEdit",
                            AdRewardListener(resultImageActivity, 4)
                        )
                    ) {
                        resultImageActivity.checkDiamondReward()
                    }
                }
            }
        }
    }

    fun onNext(file: File) {
        when (kind) {
            0 -> run {
                val selfFragment = target as RegionDetailsFragment
                // The form holds regionSort as the colors' numbers joined by ", " (numbers 3 and 7
                // give "3, 7") and the file under the part name "file".
                val requestBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(
                        "regionSort",
                        selfFragment.regionSortList.joinToString(transform = ColorNumberFormatter)
                    )
                    .addFormDataPart(
                        "file",
                        file.name,
                        file.asRequestBody("text/x-markdown; charset=utf-8".toMediaTypeOrNull())
                    )
                    .build()
                (if (AppSetting.isUseTestServer) {
                    // isUseTestServer picks the test endpoint; the call runs on the io scheduler,
                    // RegionUploadConsumer kind 0 and kind 1 take success and failure on the main
                    // thread, and a null call skips the request entirely.
                    PixelApiFactory.getApi()
                        .uploadFroRegionForTest(selfFragment.pixelImage!!.id, requestBody)
                } else {
                    PixelApiFactory.getApi()
                        .uploadFroRegion(selfFragment.pixelImage!!.id, requestBody)
                })?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(
                        RegionUploadConsumer(selfFragment, file, 0),
                        RegionUploadConsumer(selfFragment, file, 1)
                    )
            }
            else -> {
                // A null dialog makes !! throw, which the catch absorbs, so the field is still
                // cleared and the share still starts.
                try {
                    ImageUtils.loadingDialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ImageUtils.loadingDialog = null
                ShareHelper.shareFile(
                    (target as FamilyDetailsFragment).requireActivity(),
                    "image/jpeg",
                    file
                )
            }
        }
    }

    /**
     * Failures follow the same kinds: kind 0 shows a fixed message, 1 answers false, 2 shows
     * share_file_err, 3 reports a failed load, and others only close the dialog.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            0 -> {
                try {
                    ImageUtils.loadingDialog!!.dismiss()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
                ImageUtils.loadingDialog = null
                ImagePurchaser.makeText(
                    App.instance!!,
                    0,
                    "位置错误，请联系开发人员"
                ).show()
            }
            1 -> (target as BooleanCallback).onResult(false)
            2 -> {
                try {
                    ImageUtils.loadingDialog!!.dismiss()
                } catch (e3: Exception) {
                    e3.printStackTrace()
                }
                ImageUtils.loadingDialog = null
                SafeToast.showToast(
                    App.instance,
                    App.instance,
                    R.string.share_file_err,
                    0
                )
            }
            3 -> (target as LibraryFragment).onLoadComplete(false)
            else -> {
                try {
                    ImageUtils.loadingDialog!!.dismiss()
                } catch (e4: Exception) {
                    e4.printStackTrace()
                }
                ImageUtils.loadingDialog = null
            }
        }
    }
}
