// Stand-in for the Facebook SDK's InAppPurchaseManager (the SDK is not served), in the package and under the name
// the project's files call: only the members they call. The SDK's internals are not rebuilt.
package app.billing

object PurchaseTracker {
    @JvmStatic
    fun start() {
    }
}
