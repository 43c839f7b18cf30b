// Stand-in for the Facebook SDK's test of whether a stack frame is the SDK's own code (the SDK is
// not served), in the package where app/crash names it.
package app.reporting

object StackTraceMatcher {
    fun matches(element: StackTraceElement): Boolean = element.className.startsWith("com.facebook.")
}
