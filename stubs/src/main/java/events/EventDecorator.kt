// Stand-in for Amazon APS's metrics custom event (the SDK is not served), in the package where the project's
// files name it: a custom event as a metric, named by the event, its detail as value.

package events

import app.metrics.EventMetric

class EventDecorator(@JvmField val data: EventData) : EventMetric {
    override fun withContext(): Boolean = true

    override fun metricName(): String = data.name

    override fun metricValue(): Any = data.detail ?: ""
}
