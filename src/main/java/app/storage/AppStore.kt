package app.storage

import app.ads.AdMmkvCache
import com.fenlazo.MmkvStorage
import com.tencent.mmkv.MMKV

/**
 * The SDK's key-value stores under one name: the default MMKV file (A/B values, the FCM token,
 * install and test-mode flags; also the legacy home of the ad config) and the ad cache, the MMKV
 * file "Ad" that AdMmkvCache reads.
 */
class AppStore private constructor(private val source: () -> MMKV) {

    fun kv(): MMKV = source()

    fun getString(key: String): String = kv().decodeString(key, "") ?: ""

    fun putString(key: String, value: String) {
        kv().encode(key, value)
    }

    companion object {
        private val default = AppStore { MmkvStorage.getInstance().getMmkv() }
        private val ad = AppStore { AdMmkvCache.cacheLazy.value.mmkv() }

        @JvmStatic
        fun get(): AppStore = default

        @JvmStatic
        fun legacy(): AppStore = default

        @JvmStatic
        fun cache(): AppStore = ad
    }
}
