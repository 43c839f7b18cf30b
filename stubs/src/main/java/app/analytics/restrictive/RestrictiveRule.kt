// Stand-in for the Facebook SDK's restrictive-parameter rule of one app event (the SDK is not served),
// in the package where app/analytics/restrictive names it: the event name and its parameter rules.
package app.analytics.restrictive

class RestrictiveRule {
    var eventName: String? = null
    var restrictiveParams: Map<String, String> = HashMap()
}
