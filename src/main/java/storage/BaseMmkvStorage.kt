package storage

import com.tencent.mmkv.MMKV

/**
 * Base of the SDK's MMKV-backed stores: each names the MMKV file it reads and writes.
 */
abstract class BaseMmkvStorage {
    abstract fun getMmkv(): MMKV
}
