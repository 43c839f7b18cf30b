/*
 * Consumer whose state picks one of two shared instances: SAVE_INSTANCE stores an incoming
 * TestInfo, while ERROR_INSTANCE only logs that the config file was not found. Saving promotes the
 * previously stored latest assignment to current and records the incoming one as latest. An
 * incoming assignment is thus not made current by this call unless neither key held a value.
 */
package abtest

import android.text.TextUtils
import android.util.Log
import com.fenlazo.abtest.bean.TestInfo
import com.google.gson.Gson
import logging.AdLogger
import app.storage.AppStore
import com.fenlazo.abtest.utils.AbTestUtils
import io.reactivex.rxjava3.functions.Consumer
import java.util.HashMap

class TestInfoConsumer(  val state:Int):Consumer<Any> {

    override fun accept(t: Any) {

        when(state) {
            SAVE_TEST->{
                    // Any other type throws ClassCastException.
                    val testInfo = t as TestInfo
                    AdLogger.log(Log.WARN, "abtest---", testInfo.toString())
                    val enTestJson = Gson().toJson(testInfo)
                    if (!TextUtils.isEmpty(enTestJson)) {
                        val sp_latest_ab_test_value = AppStore.get().getString("sp_latest_ab_test_key")
                        val sp_curr_ab_test_value = AppStore.get().getString("sp_curr_ab_test_key")
                        // Both stored values are read before latest is overwritten below;
                        // reordering would promote the incoming JSON itself.
                        if (!TextUtils.isEmpty(sp_latest_ab_test_value)) {
                            AppStore.get().putString("sp_curr_ab_test_key", sp_latest_ab_test_value)
                        }else {
                            if (TextUtils.isEmpty(sp_curr_ab_test_value)) {
                                AppStore.get().putString("sp_curr_ab_test_key",enTestJson!!)
                            }
                        }
                        AppStore.get().putString("sp_latest_ab_test_key",enTestJson!!)
                        val tags = HashMap<String, String>()

                        // Inverts tag→keys into key→tag for AbTestUtils.setTags; a key under
                        // several tags keeps the last one visited.
                        for (entry in testInfo.getTags()!!.entries) {
                            val varName = entry.key
                            for (consumer in entry.value) {
                                tags[consumer] = varName!!
                            }
                        }
                        AbTestUtils.setTags(tags)
                    }
            }
            else->{
                AdLogger.log(Log.WARN, "abtest---", "config/test.json not found")
            }

        }

    }

    companion object {
        private val SAVE_TEST = 0
        private val LOG_ERROR = 1

        @JvmField
        val SAVE_INSTANCE = TestInfoConsumer(SAVE_TEST)

        @JvmField
        val ERROR_INSTANCE = TestInfoConsumer(LOG_ERROR)
    }
}
