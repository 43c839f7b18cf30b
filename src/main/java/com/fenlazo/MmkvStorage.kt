/*
 * Provides one process-wide storage object, built lazily under a lock on the first getInstance
 * call, and backed by MMKV's default instance.
 */
package com.fenlazo

import com.tencent.mmkv.MMKV
import storage.BaseMmkvStorage

class MmkvStorage private constructor() : BaseMmkvStorage() {

    override fun getMmkv(): MMKV {
        return MMKV.defaultMMKV()
    }

    companion object {
        fun getInstance() = SingletonHolder.value

        private val SingletonHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MmkvStorage()
        }
        var cacheTag: String = ""
    }
}
