package app.storage

import com.tencent.mmkv.MMKV

/**
 * Base of the app's MMKV-backed caches: each names its MMKV file; absent strings read as "".
 */
abstract class MmkvStore {
    abstract fun mmkv(): MMKV

    fun getString(key: String): String = mmkv().decodeString(key, "") ?: ""
}
