package app.media

import android.content.Context
import android.os.Build
import android.os.Handler
import androidx.annotation.StringRes
import app.dispatch.TaskRunner2
import discoverlist.ImagePurchaser
import com.bradalix.pixel.App

class SafeToast(context: App) : android.widget.Toast(context){

    /**
     * Only on API 25, this first wraps mTN.mShow in TaskRunner2. If that field is missing, is not
     * a Runnable or cannot be set, it installs a HandlerCallbackWrapper as the callback of mTN's
     * handler instead. Reflection errors are logged, and the toast is still shown.
     */
    override fun show() {
        // 仅在 API 25 上，通过反射包装 Toast 内部的 mShow / mHandler 回调
        if (Build.VERSION.SDK_INT == 25) {
            try {
                val field = ImagePurchaser.getField(this, "mTN")
                if (field != null) {
                    val field2 = ImagePurchaser.getField(field, "mShow")
                    if (field2 == null || field2 !is Runnable || !ImagePurchaser.setField(
                            field,
                            "mShow",
                            TaskRunner2(this, field2 as Runnable?)
                        )
                    ) {
                        val field3 = ImagePurchaser.getField(field, "mHandler")
                        if (field3 != null && field3 is Handler) {
                            ImagePurchaser.setField(field3, "mCallback", HandlerCallbackWrapper(this, field3 ))
                        }
                    }
                }
            } catch (th: Throwable) {
                th.printStackTrace()
            }
        }
        super.show()
    }

    companion object {
        /**
         * Only API 25 toasts need the wrapping done in show().
         */
        val sdkFlag: Boolean = Build.VERSION.SDK_INT == 25

        /**
         * Toast.makeText's shape: a SafeToast of the text resource (read through context, else
         * the app) for duration.
         */
        fun makeText(context: Context?, @StringRes resId: Int, duration: Int): SafeToast {
            val toast = SafeToast(App.instance!!)
            toast.setText((context ?: App.instance!!).getText(resId))
            toast.duration = duration
            return toast
        }

        /**
         * Shows the text resource at once; the string is read through the first context given.
         */
        fun showToast(context: Context?, appContext: Context?, @StringRes resId: Int, duration: Int) {
            makeText(context ?: appContext, resId, duration).show()
        }
    }
}
