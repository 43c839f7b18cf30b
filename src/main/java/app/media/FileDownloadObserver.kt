/*
 * Finishes a background export on the main thread. Either outcome dismisses and clears the shared
 * ImageUtils.loadingDialog, and a missing dialog is only logged. Success passes the File to the
 * callback; failure shows a string-resource toast through SafeToast. The type argument is stored
 * but not read here.
 */
package app.media

import com.bradalix.pixel.App
import com.bradalix.pixel.common.model.simple.SimpleObserver
import com.bradalix.pixel.common.model.simple.SimpleRunnable
import java.io.File

class FileDownloadObserver(val callback: SimpleRunnable, val type: Int) : SimpleObserver<Any>() {


    override fun onError(th: Throwable) {
        try {
            ImageUtils.loadingDialog!!.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ImageUtils.loadingDialog = null

        val context = App.instance
        SafeToast.showToast(context, context, 2131886303, 0)
    }

    fun onNext(file: File) {

        try {
            ImageUtils.loadingDialog!!.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ImageUtils.loadingDialog = null
        callback.run(file)
    }

    override fun onNext(value: Any) {
        onNext(value as File)
    }


}
