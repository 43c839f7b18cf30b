package com.bradalix.pixel.common.model.download

import android.app.Application
import com.liulishuo.filedownloader.FileDownloader

object FileDownloaderHelper {

    /**
     * Sets FileDownloader up with this process's application. It runs in Application.onCreate,
     * in the app's process and in the download service's alike, before any download starts.
     */
    fun initInDownloadProcess(app: Application) {
        FileDownloader.setupOnApplicationOnCreate(app)
    }
}
