package metrics

import events.FunnelState
import events.MetricsWrapper
import app.delegate.MultiRoleDelegate
import com.amazon.aps.shared.analytics.b_2
import com.amazon.aps.shared.analytics.c_2
import org.json.JSONObject
import logging.Logger2

/**
 * Wraps one FunnelState and builds a funnel-category JSON record from it. Callers fill the state
 * through funnelState and setCategory. getJSON turns the state into a properties payload and names
 * the event after the first funnel event field that is set.
 */
class PerfMetricsEvent {

    @JvmField
    val funnelState: FunnelState = FunnelState()

    init {
        // extraData starts out null on every new event.
        funnelState.extraData = null
    }

    fun setCategory(category: String?) {
        // A null category leaves the existing one in place.
        category?.let {
            funnelState.category = it
        }
    }

    fun getJSON(): JSONObject? {
        var ret: JSONObject? = null
        try {
            val metricsWrapper = MetricsWrapper(funnelState)
            val multiRoleDelegate = MultiRoleDelegate(metricsWrapper)
            val event = multiRoleDelegate.buildPayloadOrNull()
            // The first funnel event that is set decides the event name
            val eventName = when {
                // Order matters: with both feEvent and beEvent set the name is "fe"; with none set
                // it is an empty string.
                funnelState.feEvent != null -> "fe"
                funnelState.ceEvent != null -> "ce"
                funnelState.beEvent != null -> "be"
                funnelState.ieEvent != null -> "ie"
                funnelState.vceEvent != null -> "vce"
                else -> ""
            }
            ret = JSONObject()
            val data = JSONObject()
            data.put("eventSource", "aps_android_sdk")
            data.put("eventTime", System.currentTimeMillis())
            data.put("eventName", eventName)
            data.put("eventCategory", "funnel")
            data.put("eventProperties", event)
            ret.put("Data", data)
            ret.put("PartitionKey", System.currentTimeMillis())
        } catch (e: RuntimeException) {
            Logger2.log(
                b_2.FATAL,
                c_2.EXCEPTION,
                "Error building the perf metrics object from builder", e
            )
        }
        return ret
    }
}
