package ads.bridge

import android.content.Context
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.MRAIDPolicy
import com.applovin.sdk.AppLovinSdk
import com.facebook.ads.AdSettings
import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.models.POBApplicationInfo
import registry.AppStore
import logging.AdLogger
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.Executors

/**
 * Configures the OpenWrap, Amazon DTB and Facebook SDKs and starts the AppLovin MAX initialization.
 */
class AdSdkInitializer {

    companion object {
        val sdkRegistry = AppStore()
        val instance: AdSdkInitializer by lazy { AdSdkInitializer() }
    }

    /**
     * Stays null until set elsewhere; InterstitialAdManager polls every second while this is null
     * or not yet initialized.
     */
    var appLovinSdk: AppLovinSdk? = null

    fun initialize(context: Context, sdkKey: String, allIdsInApp: ArrayList<*>) {
        // Configure OpenWrap SDK: store URL, logging off
        val applicationInfo = POBApplicationInfo().apply {
            try {
                // A malformed URL leaves storeURL unset instead of stopping the rest of the SDK
                // setup.
                storeURL = URL("https://play.google.com/store/apps/details?id=${context.packageName}&pli=1")
            } catch (e: MalformedURLException) {
                // Invalid store URL
            }
        }
        OpenWrapSDK.setApplicationInfo(applicationInfo)
        OpenWrapSDK.setLogLevel(OpenWrapSDK.LogLevel.Off)
        // Initialize Amazon DTB SDK
        AdRegistration.getInstance("YOUR_AMAZON_APP_KEY", context)
        // Declares MAX as the mediator, so DTB results are passed to MAX ads as local extra
        // parameters by the callbacks in this package.
        AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.MAX))
        AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
        AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)
        // Set Facebook data processing options
        AdSettings.setDataProcessingOptions(arrayOf())
        // Initialize AppLovin MAX SDK on a single background thread
        AdLogger.log(2, "SDK-AD", "----max init  $allIdsInApp")
        val executor = Executors.newSingleThreadExecutor()
        // The executor is handed to the task itself, so nothing here shuts it down; it runs the
        // one initialization task.
        executor.execute(com.applovin.impl.mediation.MaxInitTask(sdkKey, context, allIdsInApp, this, executor, 2))
    }
}
