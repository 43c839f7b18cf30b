// Stand-in for Amazon APS's metrics wrapper (the SDK is not served), in the package where the project's
// files name it: wraps one event for the payload builder.

package events

import app.metrics.EventMetric
import app.metrics.Metrics

class MetricsWrapper(metric: EventMetric) : Metrics(metric)
