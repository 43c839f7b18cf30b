/*
 * Builds the single FirebaseReporter behind instanceLazy, with an empty userId.
 */
package app.push

object AnalyticsFactory : () -> FirebaseReporter {
    override fun invoke(): FirebaseReporter = FirebaseReporter().apply { userId = "" }
}
