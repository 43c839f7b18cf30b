package com.fenlazo

import abtest.AssetReader
import abtest.TestConfigConsumer
import android.app.Application
import app.dispatch.AppContextHolder
import app.push.FirebaseReporter
import com.fenlazo.ad.AdConfigManager
import com.fenlazo.ad.TestConfigErrorConsumer
import com.google.firebase.FirebaseApp
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Flowable

/**
 * The SDK's application base: storage, the app context, Firebase reporting, the local A/B
 * buckets and, once consent was given on an earlier run, the ad config (the first run loads it
 * after the UMP answer, see UmpConsentCallback). The ad SDK posts the sticky AdSdkInitEvent when it
 * is ready.
 */
open class BaseApp : Application() {
    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        AppContextHolder.init(this)
        FirebaseApp.initializeApp(this)
        FirebaseReporter.instanceLazy.value.initFirebase()
        // Buckets are salted with the package, so each app spreads its users on its own.
        Flowable.just("config/test.json").map(AssetReader(this, 0))
            .subscribe(TestConfigConsumer(this, packageName), TestConfigErrorConsumer)
        if (MmkvStorage.getInstance().getMmkv().decodeBool("is_ump_obtained", false)) {
            AdConfigManager.instance.loadLocalConfig(this, true, false)
        }
    }
}
