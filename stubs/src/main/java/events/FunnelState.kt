// Stand-in for Amazon APS's metrics funnel event (the SDK is not served), in the package where the project's
// files name it: the funnel steps set on it, sent as one "funnel" metric.

package events

import app.metrics.EventMetric
import org.json.JSONObject

class FunnelState : EventMetric {
    @JvmField
    var extraData: JSONObject? = null
    @JvmField
    var category: String? = null
    @JvmField
    var feEvent: Any? = null
    @JvmField
    var ceEvent: Any? = null
    @JvmField
    var beEvent: Any? = null
    @JvmField
    var ieEvent: Any? = null
    @JvmField
    var vceEvent: Any? = null

    override fun withContext(): Boolean = false

    override fun metricName(): String = "funnel"

    override fun metricValue(): Any {
        val value = JSONObject()
        value.putOpt("fe", feEvent)
        value.putOpt("ce", ceEvent)
        value.putOpt("be", beEvent)
        value.putOpt("ie", ieEvent)
        value.putOpt("vce", vceEvent)
        value.putOpt("category", category)
        value.putOpt("ed", extraData)
        return value
    }
}
