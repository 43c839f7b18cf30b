// Stand-in for Amazon APS's metrics holder (the SDK is not served), in the package where the project's
// files name it: the event the payload builder in app/delegate/MultiRoleDelegate.kt reads.

package app.metrics

open class Metrics(@JvmField val metric: EventMetric)
