/*
 * Receives the outcome of an ad-config fetch and turns it into cached config for AdConfigManager;
 * the constructor's type decides how the single argument is read. Types 0 and 1 carry config,
 * either a local JSON string or a server ADData. After the optional tag is reported to Firebase,
 * that config is handed to manager.cacheConfig. Any other type carries the request error. The
 * consumer then falls back first to the config last saved in AdMmkvCache, restoring the manager's
 * channel and placement maps from it, and otherwise to manager.loadLocalConfig.
 */
package com.fenlazo.ad

import app.push.FirebaseReporter
import android.app.Activity
import android.content.Context
import app.ads.AdMmkvCache
import com.fenlazo.EventLogger
import com.fenlazo.ad.bean.ADData
import com.fenlazo.ad.bean.BaseGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logging.AdLogger
import io.reactivex.rxjava3.functions.Consumer

/**
 * loadLocalFallback is only passed through to the manager. type must agree with what accept
 * receives, since each branch casts obj unchecked and a mismatch throws ClassCastException.
 */
class AdConfigConsumer(
    private val manager: AdConfigManager,
    private val context: Context,
    private val loadMediations: Boolean,
    private val loadLocalFallback: Boolean,
    private val type: Int
) : Consumer<Any> {
    override fun accept(obj: Any) {
        when (type) {
            0 -> {
                val json = obj as String
                // A blank file ends the branch after logging, so nothing is reported or cached.
                if (json.isBlank()) {
                    AdLogger.log(5, "SDK-AD", "config/localAdConfig.json not found")
                } else {
                    AdLogger.log(2, "SDK-AD", "获取本地数据成功 $json")
                    val adData = Gson().fromJson(json, ADData::class.java)
                    val adSdkTags = adData.tag
                    if (!adSdkTags.isNullOrEmpty()) {
                        //上传用户属性
                        if (FirebaseReporter.instanceLazy.value.initFirebase()) {
                            FirebaseReporter.instanceLazy.value.analytics().setUserProperty("adSdkTags", adSdkTags)
                            EventLogger.getInstance()
                                .log("AD UserProperty: " + "adSdkTags" + " -->" + adSdkTags)
                        }
                    }
                    manager.reportRequestSuccess(0)
                    // cacheConfig is told whether the context is an Activity; for example, an
                    // Application context yields false.
                    val activity = if (context is Activity) true else false
                    manager.cacheConfig(
                        context, adData, loadMediations, activity, loadLocalFallback
                    )
                }
            }
            1 -> {
                val adData = obj as ADData
                AdLogger.log(2, "SDK-AD", "请求服务器广告配置成功")
                val adSdkTags = adData.tag
                if (!adSdkTags.isNullOrEmpty()) {
                    //上传用户属性
                    if (FirebaseReporter.instanceLazy.value.initFirebase()) {
                        FirebaseReporter.instanceLazy.value.analytics().setUserProperty("adSdkTags", adSdkTags)
                        EventLogger.getInstance()
                            .log("AD UserProperty: " + "adSdkTags" + " -->" + adSdkTags)
                    }
                }
                manager.reportRequestSuccess(1)
                val activity = if (context is Activity) true else false
                manager.cacheConfig(
                    context, adData, loadMediations, activity, loadLocalFallback
                )
            }
            else -> {
                // Any type other than 0 or 1 expects a Throwable here.
                val error = obj as Throwable
                AdLogger.log(2, "SDK-AD", " Thread = ${Thread.currentThread().name}" + " -->request error " + error)
                val cache = AdMmkvCache.cacheLazy.value
                val mediationConfig = cache.getString("mediationConfig")
                // An empty string means no earlier config was saved, which sends control to the
                // local-file path below.
                if (mediationConfig.isNotEmpty()) {
                    AdLogger.log(2, "SDK-AD", "load sp")
                    val isActivity = if (context is Activity) true else false
                    val adData = Gson().fromJson(mediationConfig, ADData::class.java)
                    val adSdkTags = adData.tag
                    if (!adSdkTags.isNullOrEmpty()) {
                        //上传用户属性
                        if (FirebaseReporter.instanceLazy.value.initFirebase()) {
                            FirebaseReporter.instanceLazy.value.analytics().setUserProperty("adSdkTags", adSdkTags)
                            EventLogger.getInstance()
                                .log("AD UserProperty: " + "adSdkTags" + " -->" + adSdkTags)
                        }
                    }
                    val channelIdMapStr = cache.getString("mediationAdUnitIdList")
                    if (channelIdMapStr.isNotEmpty()) {
                        val channelIdMap: HashMap<String, HashMap<String, ArrayList<String>>> = Gson().fromJson(
                            channelIdMapStr,
                            object : TypeToken<HashMap<String, HashMap<String, ArrayList<String>>>>() {}.type
                        )
                        // Clearing and then calling putAll replaces the manager's map contents
                        // wholesale while keeping the same map objects. If the saved string is
                        // empty, the manager's current map is left untouched.
                        manager.getChannelMap().clear()
                        manager.getChannelMap().putAll(channelIdMap)
                    }
                    val adUnitLocationListStr = cache.getString("placementAdUnitIdList")
                    if (adUnitLocationListStr.isNotEmpty()) {
                        val adUnitLocationMap: HashMap<String, BaseGroup> = Gson().fromJson(
                            adUnitLocationListStr,
                            object : TypeToken<HashMap<String, BaseGroup>>() {}.type
                        )
                        manager.getPlacementMap().clear()
                        manager.getPlacementMap().putAll(adUnitLocationMap)
                    }
                    // Mediations are initialised here straight from the saved config rather than
                    // through cacheConfig, and only when loadMediations is set. An empty list
                    // initialises nothing.
                    if (loadMediations) {
                        if (adData.mediations.isNotEmpty()) {
                            for (mediation in adData.mediations) {
                                manager.initMediation(
                                    context, mediation, isActivity
                                )
                            }
                        }
                    }
                    // The cache fallback reports code 0, the same code as the local-file branch,
                    // not 1.
                    manager.reportRequestSuccess(0)
                } else {
                    AdLogger.log(2, "SDK-AD", "load local config")
                    val isActivity = if (context is Activity) true else false
                    manager.loadLocalConfig(
                        context, loadMediations, loadLocalFallback
                    )
                }
            }
        }
    }
}
