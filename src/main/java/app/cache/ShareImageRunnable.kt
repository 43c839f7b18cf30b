package app.cache

import android.app.Activity
import app.badges.ActionObserver
import app.share.ShareHelper
import com.bradalix.pixel.common.model.simple.SimpleRunnable
import com.explorestack.iab.mraid.MediaExportFunction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

/**
 * Gets a finished image file: [kind] 0 copies it into the gallery, any other kind opens the share
 * chooser for it.
 */
class ShareImageRunnable(private val activity: Activity, private val kind: Int) : SimpleRunnable {
    override fun run(file: File) {
        if (kind == 0) {
            Observable.just("")
                .subscribeOn(Schedulers.io())
                .map(MediaExportFunction(activity, 1, "image/jpeg", file))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ActionObserver(7))
        } else {
            ShareHelper.shareFile(activity, "image/jpeg", file)
        }
    }
}
