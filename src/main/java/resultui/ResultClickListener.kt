/*
 * Maps a result-screen click to an action by integer code, often handing off to dialogs that call
 * back into this class or ResultActionRunnable. Codes 0 and 1 route away, and codes 2 and 3
 * confirm delete or redraw. Codes 4 and 6 open the share-or-download dialog, wired back here as
 * code 7 (download) or any other code (share). Code 5 shows recommendations from the cache or the
 * network.
 */
package resultui

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Build
import android.view.View

import com.bradalix.pixel.R
import com.bradalix.pixel.business.result.ResultImageActivity
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.dialog.ConfirmDialog
import com.bradalix.pixel.common.dialog.ShareOrDownloadDialog
import com.bradalix.pixel.common.http.PixelApiFactory
import com.bradalix.pixel.common.model.request.RecommendRequest
import pub.devrel.easypermissions.EasyPermissions

import app.badges.BadgesStore
import app.cache.ShareImageRunnable
import app.media.ImageUtils
import app.media.JsonHelper
import app.media.AppUtils
import app.recommend.RecommendCache
import app.recommend.RecommendResultConsumer
import app.share.ShareHelper
import app.ui2.UnfinishedImages
import dailyquest.DailyQuestsManager

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ResultClickListener(private val activity: ResultImageActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.finishAndRoute(true)
            }
            1 -> {
                activity.finishAndRoute(false)
            }
            2 -> {
                ConfirmDialog.showConfirmForDelPixelImage(activity, ResultActionRunnable(activity, 4))
            }
            3 -> {
                ConfirmDialog.showConfirmForRedrawPixelImage(activity, ResultActionRunnable(activity,3))
            }
            4 -> {
                ShareOrDownloadDialog(activity.pixelImage!!.is3D(), false, activity,
                    ResultClickListener(activity, 7)).show()
            }
            5 -> {
                // On the cached path this dialog is dismissed right away by showRecommendations.
                ImageUtils.showLoadingDialog(activity, false)
                val imageId = activity.pixelImage!!.id
                val callback = RecommendCallback(activity, activity)
                val cached = RecommendCache.items
                // A non-empty cache skips the network. Otherwise the request sends this image's id
                // along with the ids of all unfinished images as JSON.
                if (cached.size > 0) {
                    callback.showRecommendations(cached)
                } else {
                    // 没有缓存时请求推荐数据
                    val list = ArrayList<String>()
                    for (image in UnfinishedImages.unfinishedImages) {
                        list.add(image.id)
                    }
                    val request = RecommendRequest(imageId, list)
                    val json = JsonHelper.gson.toJson(request)
                    val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())
                    // If getRecommendData returns null, the whole chain is skipped. Success and
                    // error both go to RecommendResultConsumer with the same callback, told apart
                    // by codes 0 and 1.
                    PixelApiFactory.getApi().getRecommendData(body)
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(RecommendResultConsumer(callback, 0), RecommendResultConsumer(callback, 1))
                }
            }
            6 -> {
                ShareOrDownloadDialog(
                    activity.pixelImage!!.is3D(), true, activity,
                    ResultClickListener(activity, 8)
                ).show()
            }
            7 -> {
                // Only the image button means the watermarked save; any other view means the other
                // download. The choice is stored on the activity before any permission prompt.
                val isWatermark = view.id == R.id.imageBtn
                activity.downloadPending = isWatermark

                // 权限检查逻辑
                val requestPermission = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                        && !EasyPermissions.hasPermissions(activity, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE))
                // A prompt appears only on API 23 to 28 when read or write storage access is
                // missing. For example, API 26 without write access shows the dialog, whose
                // confirm runs ResultActionRunnable code 5. Below 23 and from 29 on, the download
                // starts directly.
                if (requestPermission) {
                    ConfirmDialog.showConfirmForSavePermission(activity, ResultActionRunnable(activity, 5))
                } else {
                    activity.downloadImage(isWatermark)
                }
            }
            else -> {
                // Sharing is counted before the share itself: an analytics event, the daily share
                // quest, and progress on badge 2003.
                Analyze.sendImageEvent("result", activity.pixelImage!!, activity.fromSource,
                    "share", activity.categoryKey)
                // 增加告成就&统计每日任务
                DailyQuestsManager.advanceShareQuest()
                // When the badge exists it is saved every time, and the achievement dialog appears
                // only when incrementProgress returns true.
                BadgesStore.findBadge(2003)?.apply {
                    if (incrementProgress()) {
                        BadgesStore.showAchievedDialog(this, getMaxLevel())
                    }
                    BadgesStore.saveBadges()
                }

                // The image button shares a watermarked image through ShareImageRunnable code 2.
                // Otherwise the replay video is shared at once if its thumbnail is ready, or after
                // it is loaded.
                if (view.id == R.id.imageBtn) {
                    AppUtils.saveWatermarkedImage(activity, activity.pixelImage!!, ShareImageRunnable(activity, 2))
                } else {
                    if (activity.replayView!!.thumbReady) {
                        ShareHelper.shareFile(activity, "video/mp4", activity.replayView!!.videoThumbFile!!.absoluteFile)
                    } else {
                        ImageUtils.showLoadingDialog(activity, false)
                        // The loading dialog is shown while loading runs, and
                        // PixelReplayFrames(activity, 1) receives the result.
                        activity.replayView!!.loadVideoThumb(PixelReplayFrames(activity, 1))
                    }
                }
            }
        }
    }
}
