package app.activity

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The app's live activities in the order they were created. Each screen registers itself in
 * onCreate and leaves the stack when it is destroyed.
 */
class ActivityStack private constructor() {
    private val activities = ArrayList<Activity>()

    fun register(activity: Activity) {
        activities.add(activity)
        if (activity is LifecycleOwner) {
            activity.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        activities.remove(activity)
                        source.lifecycle.removeObserver(this)
                    }
                }
            })
        }
    }

    companion object {
        private val instance = ActivityStack()

        @JvmStatic
        fun getInstance(): ActivityStack = instance
    }
}
