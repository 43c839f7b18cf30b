// Stand-in for Amazon APS's metrics event (the SDK is not served), in the package where the project's
// files name it: what a metrics payload reads from one event: whether it carries the
// device context, its name and value.

package app.metrics

interface EventMetric {
    fun withContext(): Boolean

    fun metricName(): String

    fun metricValue(): Any
}
