/*
 * Keeps two in-memory lookup tables built from an ad configuration: placement id to its group, and
 * channel name to group type to a list of unit ids. cacheConfig fills both tables from an ADData
 * object, which loadLocalConfig can parse from a bundled JSON asset. When networkSuccess is true,
 * cacheConfig also starts the mediation SDKs and saves the config and both tables as JSON in
 * AppStore. getAvailableGroup, checkUnits and destroyEditImgAds read the placement table, and
 * initMediation reads the channel table, so both need cacheConfig to have run first. A single
 * shared instance comes from the companion object.
 */
package com.fenlazo.ad

import abtest.AssetReader
import ads.bridge.AdSdkInitializer
import ads.bridge.InterstitialAdManager
import ads.bridge.NativeAdEventListener
import ads.bridge.RewardAdManager
import android.content.Context
import android.os.Bundle
import app.push.FirebaseReporter
import com.fenlazo.EventLogger
import com.fenlazo.ad.bean.ADData
import com.fenlazo.ad.bean.BaseGroup
import com.fenlazo.ad.bean.Mediation
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Flowable
import logging.AdLogger
import app.storage.AppStore

/**
 * 纯管理吧广告平台配置 和 广告id数据源管理器
 */
class AdConfigManager {
    /**
     * Created on first access and then reused; cacheConfig fills it with one HashMap per channel,
     * keyed by group type, whose values are ArrayLists of unit ids.
     */
    private val channelMapLazy = lazy {
        HashMap<String, Any?>()
    }
    /**
     * 获取广告平台id 键值对
     * [渠道名] - [广告类型 - unitId 列表]
     */
    fun getChannelMap(): HashMap<String, Any?> {
        return channelMapLazy.value
    }

    /**
     * The values stored here are BaseGroup objects from the config despite the Any? type;
     * getAvailableGroup casts them back.
     */
    private val placementMapLazy = lazy {
        HashMap<String, Any?>()
    }
    /**
     * 获取打点id 键值对
     * key为打点id(placement), value为所属的 Group
     */
    fun getPlacementMap(): HashMap<String, Any?> {
        return placementMapLazy.value
    }

    // 缓存配置到内存/本地
    fun cacheConfig(context: Context, data: ADData, networkSuccess: Boolean, isDebug: Boolean, notifyShowSplash: Boolean = false) {
        //在这里更新广告平台id以及打点id(placement) 到内存 placementAdUnitIdList
        for (dataItem in data.groups) {
            // Blank placement ids are skipped; when two groups share a placement id, the later
            // group wins because put overwrites.
            for (i in dataItem.placements) {
                if (i.isNotBlank()) {
                    getPlacementMap()[i] = dataItem
                }
            }
            // A group with null units throws here, and from loadLocalConfig the surrounding try
            // then logs and drops the rest of the config. Example: unit channel Max, unitId abc,
            // group type interstitial on an empty table gives {Max: {interstitial: [abc]}}; a
            // later Max interstitial unit def makes the list [abc, def].
            for (i in dataItem.units!!) {
                var m = getChannelMap()[i.channel] as Map<*, *>?
                if (m.isNullOrEmpty()) {
                    getChannelMap()[i.channel] = HashMap<String,Any>()
                }
                // Read again after the possible insert, so m is the map that is actually stored
                // rather than the null seen before.
                m = getChannelMap()[i.channel] as Map<*, *>?
                var list = (m as HashMap<String,Any>?).let {
                    it?.get(dataItem.type)
                } as ArrayList<String>?
                if (list.isNullOrEmpty()) {
                    getChannelMap()[i.channel]?.let {
                        (it as HashMap<String,Any>).put(dataItem.type,ArrayList<String>())
                    }
                }
                list = getChannelMap()[i.channel]?.let {
                    (it as HashMap<String,Any>)[dataItem.type] as ArrayList<String>?
                }
                // This method only appends to the lists and does not clear them, so a second call
                // with the same data adds each unit id again.
                list?.add(i.unitId)
            }
        }
        // Mediation starts only after both tables are filled, because initMediation reads unit ids
        // from the channel table; without networkSuccess the tables are filled but nothing is
        // started or saved.
        if (networkSuccess) {
            if (data.mediations.isNotEmpty()) {
                data.mediations.forEach { init ->
                    initMediation(context, init, isDebug)
                }
            }
            // The whole config is always saved on this path, but each table only when it has
            // entries; the keys removed below have the same names in the legacy store.
            AppStore.cache().putString("mediationConfig", Gson().toJson(data))
            if (getChannelMap().isNotEmpty()) {
                AppStore.cache().putString("mediationAdUnitIdList", Gson().toJson(getChannelMap()))
            }
            if (getPlacementMap().isNotEmpty()) {
                AppStore.cache().putString("placementAdUnitIdList", Gson().toJson(getPlacementMap()))
            }
            if (AppStore.legacy().kv().contains("mediationConfig")) {
                AppStore.legacy().kv().remove("mediationConfig")
            }
            if (AppStore.legacy().kv().contains("mediationAdUnitIdList")) {
                AppStore.legacy().kv().remove("mediationAdUnitIdList")
            }
            if (AppStore.legacy().kv().contains("placementAdUnitIdList")) {
                AppStore.legacy().kv().remove("placementAdUnitIdList")
            }
        }
    }

    // 上报 adsdk_init 事件, isNew 为传入的 value
    fun reportRequestSuccess(value: Int) {
        AdLogger.log(2, "SDK-AD", "上报埋点 requestSuccess =  $value")

        val bundle = Bundle()
        bundle.putInt("isNew", value)

        // The event is sent only when initFirebase reports success; otherwise only the log line
        // above is written.
        if (FirebaseReporter.instanceLazy.value.initFirebase()) {
            FirebaseReporter.instanceLazy.value.analytics().logEvent("adsdk_init", bundle)
            EventLogger.getInstance().log("AD : adsdk_init -->$bundle")
        }
    }

    /**
     * 返回配置中 placement 对应的 BaseGroup
     */
    fun getAvailableGroup(placement: String?): BaseGroup? {
        // Returns null for an unknown or null placement, or for a group with null or empty units,
        // so a non-null result always has units.
        if (getPlacementMap().containsKey(placement)) {
            val baseGroup = getPlacementMap()[placement] as BaseGroup?
            if (null != baseGroup && !baseGroup.units.isNullOrEmpty()) {
                return baseGroup
            }
        }
        return null
    }

    /**
     * 初始化 渠道sdk
     */
    fun initMediation(context: Context, mediation: Mediation, isDebug: Boolean) {
        // Only Max does any work; Ironsource is just logged and other channels are ignored, and an
        // empty or missing sdk_key returns before the SDK is touched.
        if (mediation.channel == "Max") {
            AdLogger.log(2, "SDK-AD", "当前选择了Max")
            if (mediation.config["sdk_key"].isNullOrEmpty()) {
                return
            }
            //取出所有广告id
            val allInterstitialAdid = getChannelMap()["Max"]?.let {
                (it as HashMap<String,Any>)["interstitial"] as ArrayList<String>?
            }
            val allRewardAdid =  getChannelMap()["Max"]?.let {
                (it as HashMap<String,Any>)["reward"] as ArrayList<String>?
            }
            val allBannerAdid =  getChannelMap()["Max"]?.let {
                (it as HashMap<String,Any>)["banner"] as ArrayList<String>?
            }
            val allNativeAdid =  getChannelMap()["Max"]?.let {
                (it as HashMap<String,Any>) ["native"] as ArrayList<String>?
            }
            // Ids are joined in the order interstitial, reward, banner, native; ids under any
            // other group type are not passed to the SDK.
            val finalList: ArrayList<String> = ArrayList()
            if (!allInterstitialAdid.isNullOrEmpty()) {
                finalList.addAll(allInterstitialAdid)
            }
            if (!allRewardAdid.isNullOrEmpty()) {
                finalList.addAll(allRewardAdid)
            }
            if (!allBannerAdid.isNullOrEmpty()) {
                finalList.addAll(allBannerAdid)
            }
            if (!allNativeAdid.isNullOrEmpty()) {
                finalList.addAll(allNativeAdid)
            }
            AdLogger.log(2, "SDK-AD", "allids = $finalList")
            if (!isDebug) {
                AdSdkInitializer.instance.initialize(context, mediation.config["sdk_key"]!!, finalList)
            } else {
                AdLogger.log(2, "SDK-AD", "mediation.config " + mediation.config["sdk_key"]!!)
                AdSdkInitializer.instance.initialize(context, mediation.config["sdk_key"]!!, finalList)
            }
        } else if (mediation.channel == "Ironsource") {
            AdLogger.log(2, "SDK-AD", "当前选择了Ironsource")
        }
    }

    /**
     * Calls block for each unit in config order until one returns true, with isFirstUnit true only
     * on the first call. Example: for units [a, b] where block rejects a and accepts b, the calls
     * are (a, true) then (b, false), and the result is true. Returns false when no usable group
     * exists or every unit is rejected.
     */
    fun checkUnits(placement: String,block:(channel:String,adType:String,unitId:String, isFirstUnit:Boolean)->Boolean):Boolean {
        var isFirstUnit = true
        val group = getAvailableGroup(placement)
        if (null != group) {
            for (unit in group.units!!) {
                if (block.invoke(unit.channel, group.type, unit.unitId, isFirstUnit)) {
                    return true
                }
                isFirstUnit = false
            }
        }
        return false
    }

    /**
     * 加载本地配置
     */
    fun loadLocalConfig(
        context: Context,
        networkSuccess: Boolean,
        isDebug: Boolean,
    ) {
        // With no scheduler set, reading, parsing and caching run synchronously on the calling
        // thread; errors raised inside the stream go to TestConfigErrorConsumer, and parse or
        // caching failures are caught below.
        Flowable.just("config/localAdConfig.json").map(
            AssetReader(
                context,
                1,
            ),
        )
            .subscribe(
                { data ->
                    try {
                        val gson = Gson()
                        val json: String = data as String
                        val config: ADData = gson.fromJson<ADData?>(json, ADData::class.java)
                        cacheConfig(context, config, networkSuccess, isDebug)
                    } catch (e: Exception) {
                        EventLogger.getInstance().log("AD : 本地配置无法解析 -> localAdConfig")
                        e.printStackTrace()
                    }
                },
                TestConfigErrorConsumer,
            )
    }

    /**
     * For the editImg placement, destroys each Max interstitial or reward ad object, clears its
     * extra data and listener and drops its retry count, while its entry stays in the manager's
     * map.
     */
    fun destroyEditImgAds() {
        val group = getAvailableGroup("editImg")
        if (null != group) {
            for (unit in group.units!!) {
                if (unit.channel == "Max") {
                    unit.unitId?.let { adId ->
                        when (group.type) {
                            "interstitial" -> {
                                InterstitialAdManager.instance.also { mgr ->
                                    mgr.ads[adId]?.also { ad ->
                                        ad.maxInterstitialAd?.destroy()
                                        ad.extraData.clear()
                                        ad.adListener = null
                                        mgr.retryCounts.remove(adId)
                                    }
                                }
                            }

                            "native" -> {
                                NativeAdEventListener.instance.apply {

                                }
                            }

                            "reward" -> {
                                RewardAdManager.instance.apply {
                                    val ad = adMap[adId]
                                    if (null != ad) {
                                        ad.maxRewardAd?.destroy()
                                        ad.extraData.clear()
                                        ad.adListener = null
                                        retryCounts.remove(adId)
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    companion object {
        /**
         * Created once, under a lock, on first use, so the two tables keep their contents for the
         * whole process.
         */
        val instance: AdConfigManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AdConfigManager()
        }
    }

}
