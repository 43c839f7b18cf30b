/*
 * Keeps ad data in the MMKV store with id "Ad", through one lazily created shared instance.
 */
package app.ads

import app.storage.MmkvStore
import com.tencent.mmkv.MMKV

class AdMmkvCache : MmkvStore() {
    companion object {
        /**
         * Created on first access, under a lock.
         */
        val cacheLazy: Lazy<AdMmkvCache> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AdCacheFactory.invoke()
        }
    }

    // MMKV instance with the id "Ad"
    override fun mmkv(): MMKV {
        return MMKV.mmkvWithID("Ad")
    }
}
