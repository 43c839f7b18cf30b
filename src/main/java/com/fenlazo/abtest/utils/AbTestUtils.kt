package com.fenlazo.abtest.utils

import android.os.Bundle
import app.push.FirebaseReporter
import com.fenlazo.EventLogger
import com.fenlazo.abtest.bean.TestInfo
import com.google.gson.Gson
import app.storage.AppStore

/**
 * A/B bookkeeping: which bucket tag each key fell in ("sp_test_tags_key", read by AbTestManager
 * for the abTestTag user property) and the exposure report of a key that was read.
 */
object AbTestUtils {
    /** Stores key -> bucket tag as JSON under "sp_test_tags_key". */
    @JvmStatic
    fun setTags(tags: Map<String, String>) {
        AppStore.get().putString("sp_test_tags_key", Gson().toJson(tags))
    }

    /** Reports that [key] was read, with the tag of the bucket it came from. */
    @JvmStatic
    fun report(key: String, info: TestInfo) {
        val bundle = Bundle()
        bundle.putString("key", key)
        bundle.putString("tag", info.getTag(key))
        if (FirebaseReporter.instanceLazy.value.initFirebase()) {
            FirebaseReporter.instanceLazy.value.analytics().logEvent("abtest_exposure", bundle)
            EventLogger.getInstance().log("ABTest : abtest_exposure -->$bundle")
        }
    }
}
