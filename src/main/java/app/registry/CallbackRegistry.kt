package app.registry

import com.bradalix.pixel.common.model.download.DownloadUtil
import com.bradalix.pixel.common.model.download.ExportFunction
import com.bradalix.pixel.common.model.event.EditCountDownFinishEvent
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.liulishuo.filedownloader.BaseDownloadTask
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import meditation.MeditationTimerListener
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream

/**
 * The edit session's shared state: loading the image's files, and the edit count-down.
 *
 * loadImage makes sure the files of the image are in imgPixel/<id>: the zip named by its resource
 * is downloaded (or copied from the app's assets for "resource..." paths) to imgPixel and
 * unpacked into the image's folder; the callback then gets true, or false when that failed.
 *
 * The count-down starts from the remaining count that the editor gives once it is ready (one
 * second for each cell still to colour) and runs only while the edit page is resumed. Each second
 * the listeners in callbacks get the time left; at zero EditCountDownFinishEvent is posted, and
 * the result page offers its diamond reward (remaining <= 0).
 */
object CallbackRegistry {

    val callbacks = ArrayList<MeditationTimerListener>()

    /** The running load or count-down; the edit page disposes it when it closes. */
    var disposable: Disposable? = null

    var isResumed = false

    /** Seconds left of the count-down. */
    var remaining = 0
        private set

    val timeFormat = DecimalFormat("00")

    fun loadImage(image: PixelImage, callback: Consumer<in Boolean>) {
        disposable?.dispose()
        val dir = image.getLocalStoreDir()
        val ready = File(dir, if (image.is3D()) PixelImage.FN_EXTRA else PixelImage.FN_REGION)
        if (ready.exists()) {
            disposable = Observable.just(true).subscribe(callback)
            return
        }
        val url = image.getZipFileNetworkUrl()
        val zipFile = image.getZipFileLocalStorePath()!!
        zipFile.parentFile?.mkdirs()
        if (url.startsWith("file:///android_asset/")) {
            disposable = Observable.just("")
                .subscribeOn(Schedulers.io())
                .map { ExportFunction(0, url, zipFile).apply(it) as Boolean && unzip(zipFile, dir) }
                .onErrorReturnItem(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
            return
        }
        DownloadUtil.download(url, zipFile, object : DownloadUtil.DownloadListener() {
            override fun completed(task: BaseDownloadTask?) {
                disposable = Observable.just(zipFile)
                    .subscribeOn(Schedulers.io())
                    .map { unzip(it, dir) }
                    .onErrorReturnItem(false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback)
            }

            override fun error(task: BaseDownloadTask?, e: Throwable) {
                e.printStackTrace()
                callback.accept(false)
            }
        })
    }

    /** Unpacks every file of the zip into dir; true when at least one file came out. */
    private fun unzip(zipFile: File, dir: File): Boolean {
        dir.mkdirs()
        var count = 0
        ZipInputStream(zipFile.inputStream()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                if (!entry.isDirectory) {
                    val target = File(dir, entry.name)
                    target.parentFile?.mkdirs()
                    FileOutputStream(target).use { zip.copyTo(it) }
                    count++
                }
                entry = zip.nextEntry
            }
        }
        return count > 0
    }

    /** Starts the count-down from the given count of cells left, one second each. */
    fun updateRemainingCount(count: Int) {
        remaining = count
        disposable?.dispose()
        disposable = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe { tick() }
    }

    private fun tick() {
        if (!isResumed || remaining <= 0) {
            return
        }
        remaining--
        val text = "${timeFormat.format(remaining / 60)}:${timeFormat.format(remaining % 60)}"
        callbacks.toList().forEach { it.updateTimeText(text) }
        if (remaining <= 0) {
            disposable?.dispose()
            EventBus.getDefault().post(EditCountDownFinishEvent())
        }
    }
}
