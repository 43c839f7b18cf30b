// Stand-in for the Facebook SDK's codeless activity registry (the SDK is not served), in the package and under the name
// the project's files call: only the members they call. The SDK's internals are not rebuilt.
package app.indexing

import android.app.Activity

class ActivityRegistry {
    /** The tracked activities' hash codes. */
    @JvmField
    val trackedActivities = HashSet<Int>()

    fun add(activity: Activity) {
        trackedActivities.add(activity.hashCode())
    }

    fun remove(activity: Activity) {
        trackedActivities.remove(activity.hashCode())
    }

    class Shared {
        private val instance = ActivityRegistry()

        fun getInstance(): ActivityRegistry = instance
    }

    companion object {
        @JvmField
        val shared = Shared()
    }
}
