package com.applovin.impl.mediation

import adsdk.AdSdkInitEvent
import android.content.Context
import ads.bridge.AdSdkInitializer
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import logging.AdLogger
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.ExecutorService

/**
 * The MAX start-up task AdSdkInitializer runs on its own executor (kind 2): initializes AppLovin
 * with the config's ad unit ids, hands the SDK to the initializer, posts the sticky AdSdkInitEvent
 * and shuts the executor down.
 */
class MaxInitTask(
    private val sdkKey: String,
    private val context: Context,
    private val adUnitIds: ArrayList<*>,
    private val initializer: AdSdkInitializer,
    private val executor: ExecutorService,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val configuration = AppLovinSdkInitializationConfiguration.builder(sdkKey, context)
            .setMediationProvider(AppLovinMediationProvider.MAX)
            .setAdUnitIds(adUnitIds.map { it.toString() })
            .build()
        val sdk = AppLovinSdk.getInstance(context)
        sdk.initialize(configuration) {
            AdLogger.log(2, "SDK-AD", "max init success")
            initializer.appLovinSdk = sdk
            EventBus.getDefault().postSticky(AdSdkInitEvent())
        }
        executor.shutdown()
    }
}
