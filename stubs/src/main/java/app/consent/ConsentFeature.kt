// Stand-in for the Facebook SDK's metadata indexer (its on/off flag) (the SDK is not served), in the package and under the name
// the project's files call: only the members they call. The SDK's internals are not rebuilt.
package app.consent

object ConsentFeature {
    @JvmField
    var enabled: Boolean = false
}
