// Stand-in for the Facebook SDK's in-app purchase tracking flag (the SDK is not served), in the package and under the name
// the project's files call: only the members they call. The SDK's internals are not rebuilt.
package app.billing

object BillingState {
    /** Whether purchases made through the billing proxy activity are logged; never set here. */
    @JvmField
    var proxyFlag: Boolean? = null
}
