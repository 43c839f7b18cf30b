// Stand-in for Explorestack IAB's supported content types (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: the set it reads.
package app.formats

object SupportedTypes {
    /** No media is played without the SDK, so no type is supported. */
    @JvmField
    val types: Set<String> = emptySet()
}
