/*
 * Runs a result-screen action picked by an integer code, serving as the confirm or follow-up step
 * of dialogs opened elsewhere. Code 0 shows the containers and loads replay data, code 1 reveals,
 * and code 2 replays. Codes 3 and 4 restart or delete with an analytics event, code 5 requests
 * storage permissions, and any other code closes the screen.
 */
package resultui

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE

import com.bradalix.pixel.business.result.ResultImageActivity
import com.bradalix.pixel.common.ActivityNavigation
import com.bradalix.pixel.common.analyze.Analyze

import app.dispatch.PixelCallback
import app.region.callback.RegionTaskObserver
import app.media.ImageUtils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ResultActionRunnable(private val activity: ResultImageActivity, private val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                // The top container starts two heights down and slides up over 300 ms, while the
                // bottom container fades in over the same time.
                activity.topContainer?.apply {
                    translationY = (height * 2f)
                    alpha = 1.0f
                    animate()
                        .translationY(0.0f)
                        .setDuration(300L)
                        .start()
                }
                activity.bottomContainer?.animate()?.alpha(1.0f)?.setDuration(300L)?.start()

                // Replay data is loaded only when a replay view exists. The loading dialog is
                // shown, PixelCallback code 5 runs on an IO thread, and RegionTaskObserver code 4
                // receives the result on the main thread.
                if (activity.replayView != null) {
                    ImageUtils.showLoadingDialog(activity, true)
                    Observable.just("")
                        .subscribeOn(Schedulers.io())
                        .map(PixelCallback(activity, 5))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RegionTaskObserver(activity, 4))
                }
            }
            1 -> {
                activity.scheduleReveal()
            }
            2 -> {
                activity.replayView?.startReplay()
            }
            3 -> {
                // Data is deleted and the screen finished before the analytics event and the
                // editor launch. Both still read pixelImage and throw if it is null.
                activity.pixelImage?.deleteAllData()
                activity.finish()
                Analyze.sendImageEvent(
                    "result",
                    activity.pixelImage!!,
                    activity.fromSource,
                    "restart",
                    activity.categoryKey
                )
                ActivityNavigation.startEditActivity(activity, activity.pixelImage!!, "restart")
            }
            4 -> {
                activity.pixelImage?.deleteAllData()
                activity.finish()
                Analyze.sendImageEvent(
                    "result",
                    activity.pixelImage!!,
                    activity.fromSource,
                    "delete",
                    activity.categoryKey
                )
            }
            5 -> {
                // defaultLimit is passed as the request code, so the permission result comes back
                // to the activity under that value.
                activity.requestPermissions(
                    arrayOf(
                        READ_EXTERNAL_STORAGE,
                        WRITE_EXTERNAL_STORAGE
                    ), activity.defaultLimit
                )
            }
            else -> {
                activity.finish()
            }
        }
    }

}
