package com.bradalix.pixel.common.model.download

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File

/**
 * Downloads a URL into a file through FileDownloader. A URL already on its way is not fetched
 * twice: the new listener joins the ones waiting for it. Every listener kept for a URL hears its
 * progress and its end, until clearCallback drops them (a closed page no longer hears anything).
 * FileDownloader calls back on the main thread.
 */
object DownloadUtil {

    private val callbacks = HashMap<String, ArrayList<DownloadListener>>()

    fun download(url: String, file: File, listener: DownloadListener) {
        val waiting = callbacks[url]
        if (waiting != null) {
            waiting.add(listener)
            return
        }
        callbacks[url] = arrayListOf(listener)
        FileDownloader.getImpl().create(url)
            .setPath(file.absolutePath)
            .setListener(UrlDispatcher(url))
            .start()
    }

    fun clearCallback(url: String) {
        callbacks.remove(url)
    }

    /**
     * What a caller hears of a download. Only the end is required; progress and errors are
     * ignored unless overridden.
     */
    abstract class DownloadListener : FileDownloadListener() {
        override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

        public override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

        override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

        public override fun error(task: BaseDownloadTask?, e: Throwable) {}

        override fun warn(task: BaseDownloadTask?) {}

        internal fun dispatchCompleted(task: BaseDownloadTask?) {
            completed(task)
        }
    }

    /** Hands the events of one URL's download to the listeners kept for that URL at the time. */
    private class UrlDispatcher(private val url: String) : FileDownloadListener() {
        override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

        override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
            callbacks[url]?.toList()?.forEach { it.progress(task, soFarBytes, totalBytes) }
        }

        override fun completed(task: BaseDownloadTask?) {
            callbacks.remove(url)?.forEach { it.dispatchCompleted(task) }
        }

        override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

        override fun error(task: BaseDownloadTask?, e: Throwable) {
            callbacks.remove(url)?.forEach { it.error(task, e) }
        }

        // The same URL and file already downloading: its own listener reports the end.
        override fun warn(task: BaseDownloadTask?) {}
    }
}
