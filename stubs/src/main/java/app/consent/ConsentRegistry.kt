// Stand-in for the Facebook SDK's metadata rules (the SDK is not served), in the package and under the name
// the project's files call: only the members they call. The SDK's internals are not rebuilt.
package app.consent

object ConsentRegistry {
    private val rules = LinkedHashSet<String>()

    @JvmStatic
    fun rules(): Set<String> = rules
}
