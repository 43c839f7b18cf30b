/*
 * Application class that publishes itself through the companion for code with no Context of its
 * own. Its onCreate then starts the download helper, AppSetting, a foreground tracker and a
 * receiver for time and timezone changes. Last, it runs a one-shot task on an IO thread and hands
 * the result to ImportObserver on the main thread. attachBaseContext installs MultiDex before
 * onCreate runs.
 */
package com.bradalix.pixel

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.multidex.MultiDex
import androidx.constraintlayout.helper.widget.DispatchRunnable
import com.fenlazo.BaseApp
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.model.download.FileDownloaderHelper
import com.bradalix.pixel.common.receive.TimeChangeReceiver
import app.dispatch.PixelCallback
import app.lifecycle2.AppForegroundTracker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.pixel.create.ImportObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class App : BaseApp() {

    companion object {
        var launchCount = 0
        var advertisingId = ""
        /**
         * The JVM getter is renamed so that it does not clash with the getInstance() function
         * below, which Java calls as a static method.
         */
        @get:JvmName("instance")
        var instance: App? = null

        // The application as a Context, for code that has none of its own; null before onCreate.
        val appContext: Context?
            get() = instance
        /**
         * Same value as appContext.
         */
        val context: Context?
            get() = instance

        @JvmStatic
        fun getInstance(): App? = instance
    }

    @SuppressLint("CheckResult")
    override fun onCreate() {
        super.onCreate()
        //初始化全局的Context，提供给部分无Context上下文的应用场景
        instance = this
        FileDownloaderHelper.initInDownloadProcess(this)
        AppSetting.init() // 初始化一些数据

        registerActivityLifecycleCallbacks(AppForegroundTracker())
        // Register a receiver for TIMEZONE_CHANGED and TIME_SET
        val timeChangeFilter = IntentFilter().apply {
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
            addAction(Intent.ACTION_TIME_CHANGED)
        }
        registerReceiver(TimeChangeReceiver(), timeChangeFilter)
        // Observable.just emits one item, so the map step runs once on an IO thread and its result
        // is observed on the main thread. The Disposable that subscribe returns is dropped, which
        // is what the CheckResult suppression covers.
        Observable.just("").subscribeOn(Schedulers.io()).map(PixelCallback(DispatchRunnable(this, 11), 6)).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ImportObserver(2, null, null))
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs after super.attachBaseContext so that the base context is attached before MultiDex
        // installs.
        MultiDex.install(this)
    }
}
