/*
 * Finishes the map download started by FamilyDataManager: both outcomes dismiss and clear the
 * shared loading dialog, then success runs the deferred scene switch and failure shows a toast.
 */
package app.family

import app.media.SafeToast

import com.bradalix.pixel.App
import com.bradalix.pixel.common.model.download.DownloadUtil

import app.media.ImageUtils

import com.liulishuo.filedownloader.BaseDownloadTask

class MapDownloadListener(
    onComplete: FamilyAdapterRunnable
) : DownloadUtil.DownloadListener() {

    val onComplete: Runnable = onComplete

    override fun completed(result: BaseDownloadTask?) {
        // The try block keeps a null dialog or a failing dismiss from blocking the callback below.
        try {
            ImageUtils.loadingDialog!!.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        ImageUtils.loadingDialog = null
        onComplete.run()
    }

    override fun error(result: BaseDownloadTask?, throwable: Throwable) {
        try {
            ImageUtils.loadingDialog!!.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        ImageUtils.loadingDialog = null
        val app = App.instance
        SafeToast.showToast(app, app, 2131886319, 0)
    }
}
