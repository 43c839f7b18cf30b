package metrics

import events.EventData
import events.EventDecorator
import events.MetricsWrapper
import app.delegate.MultiRoleDelegate
import com.amazon.aps.shared.analytics.b_2
import com.amazon.aps.shared.analytics.c_2
import org.json.JSONObject
import logging.Logger2

/**
 * Holds a custom event's name, detail and category and turns them into a JSON record on demand.
 * getJSON wraps the name and detail in a chain of event objects to get a properties payload. It
 * then puts that payload under Data with the source, time, name and category, next to a
 * PartitionKey.
 */
class CustomMetricsEvent {
    @JvmField
    var eventName: String? = null
    @JvmField
    var eventDetail: String? = null
    @JvmField
    var eventCategory: String? = null
    fun getJSON(): JSONObject? {
        var ret: JSONObject? = null
        try {
            val name = eventName
            // Without a name nothing is built and null is returned.
            if (name != null) {
                val category = eventCategory
                val d = EventData(null, name, eventDetail)

                val eventDecorator = EventDecorator(d)
                val metricsWrapper = MetricsWrapper(eventDecorator)
                val multiRoleDelegate = MultiRoleDelegate(metricsWrapper)
                val event = multiRoleDelegate.buildPayloadOrNull()
                ret = JSONObject()
                val data = JSONObject()
                data.put("eventSource", "aps_android_sdk")
                data.put("eventTime", System.currentTimeMillis())
                data.put("eventName", name)
                data.put("eventCategory", category)
                // If the payload is null, JSONObject.put removes the key, so eventProperties is
                // then absent rather than null.
                data.put("eventProperties", event)
                ret.put("Data", data)
                ret.put("PartitionKey", System.currentTimeMillis())
            }
        } catch (e: RuntimeException) {
            Logger2.log(
                b_2.FATAL,
                c_2.EXCEPTION,
                "Error builing the custom metrics object from builder", e
            )
        }
        return ret
    }
}
