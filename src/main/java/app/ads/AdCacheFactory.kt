/*
 * Supplies a new AdMmkvCache per call, used once by AdMmkvCache's lazy holder.
 */
package app.ads

object AdCacheFactory : () -> AdMmkvCache {
    override fun invoke(): AdMmkvCache = AdMmkvCache()
}
