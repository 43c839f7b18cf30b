/*
 * Starts Android share flows. shareFile builds a send intent for a file and opens a chooser,
 * shareResultImage runs its export on an IO thread through MediaExportFunction, and activity
 * launches go through startActivityWithLog. createProxy builds a dynamic proxy for one interface.
 */
package app.share

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.badges.ActionObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.bradalix.pixel.R
import com.bradalix.pixel.business.result.ResultImageActivity
import com.explorestack.iab.mraid.MediaExportFunction
import com.safedk.android.utils.Logger
import java.io.File
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

object ShareHelper {
    fun shareFile(context: Activity, mimeType: String, file: File) {
        var uri: Uri
        val intent = Intent("android.intent.action.SEND")

        // Below API 24 a plain file URI is used. From 24 on, a FileProvider content URI under the
        // package's fileprovider authority is required, because file URIs exposed to other apps
        // throw there.
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(file)
        } else {
            val authority = context.packageName + ".fileprovider"
            uri = FileProvider.getUriForFile(context, authority, file)
        }

        intent.putExtra("android.intent.extra.STREAM", uri)
        intent.putExtra("android.intent.extra.TEXT", "666")
        intent.type = mimeType
        // Lets the receiving app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivityWithLog(context, Intent.createChooser(intent, context.getString(R.string.text_share_title)))
    }

    fun createProxy(pClass: Class<*>, invocationHandler: InvocationHandler?): Any? {
        // Returns null instead of a proxy when no handler is given. pClass must be an interface,
        // or newProxyInstance throws.
        return if (invocationHandler == null)
            null
        else
            pClass.cast(Proxy.newProxyInstance(ShareHelper::class.java.classLoader, arrayOf(pClass), invocationHandler))
    }

    fun shareResultImage(context: ResultImageActivity, mimeType: String, localFile: File) {
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .map(MediaExportFunction(context, 1, mimeType, localFile))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ActionObserver(7))
    }

    fun startActivityWithLog(activity: Activity, intent: Intent?) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
        // A null intent is logged but never started.
        if (intent == null) {
            return
        }
        activity.startActivity(intent)
    }
}
