// Stand-in for the Facebook SDK's deprecated-parameter rule of one app event (the SDK is not served),
// in the package where app/analytics names it: the event name and the parameters it drops.
package app.analytics

class DeprecatedParamRule(val eventName: String, var deprecateParams: List<String>)
