/*
 * Looks up one A/B test value from the assignment stored as JSON under "sp_curr_ab_test_key".
 * getTestValue parses that JSON with Gson on every call and reports hits through AbTestUtils.
 * Whenever an assignment exists and the stored tags are non-empty, it also sets those tags as the
 * Firebase user property "abTestTag".
 */
package abtest

import android.text.TextUtils
import app.push.FirebaseReporter
import com.fenlazo.EventLogger
import com.fenlazo.abtest.bean.TestInfo
import com.fenlazo.abtest.utils.AbTestUtils
import com.google.gson.Gson
import io.reactivex.rxjava3.disposables.Disposable
import app.storage.AppStore
import store.UpdateHandler

class AbTestManager {
    @JvmField
    var subscription: Disposable? = null
    @JvmField
    var store:  Disposable? = null

    companion object {
        @JvmField
        @Volatile
        var instance: AbTestManager?=null

        @JvmField
        val lock = UpdateHandler()

        /**
         * Returns null when no assignment is stored or its JSON fails to parse, the stored value
         * when the key is present, and an empty string when it is absent, which keeps "no
         * assignment" apart from "key not assigned".
         */
        @JvmStatic
        @Suppress("KotlinConstantConditions")
        fun getTestValue(key: String):Any?{
            val testJson = AppStore.get().getString("sp_curr_ab_test_key")
            var testBean: TestInfo? = null
            if (!TextUtils.isEmpty(testJson)) {
                try {
                    testBean = Gson().fromJson(testJson, TestInfo::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            var value: Any? = null

            if (testBean == null) {
                return null
            } else {
                if(testBean.getData()!!.containsKey(key)) {
                    value = testBean.getData()!![key]!!
                    AbTestUtils.report(key, testBean)
                }else{
                    value=""
                }
                val tags=AppStore.get().getString("sp_test_tags_key")
                if (!TextUtils.isEmpty(tags)) {
                    // Analytics is only touched after initFirebase reports success; otherwise the
                    // tags are not pushed.
                    if(FirebaseReporter.instanceLazy.value.initFirebase()) {
                        FirebaseReporter.instanceLazy.value.analytics().setUserProperty("abTestTag", tags!!)
                        EventLogger.getInstance().log("ABTest UserProperty: abTestTag -->" + tags)

                    }
                }
                return value
            }
        }
    }
}
