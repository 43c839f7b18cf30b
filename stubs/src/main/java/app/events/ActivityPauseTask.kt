// Stand-in for the Facebook SDK's activity pause task (the SDK is not served), in the package and under the name
// the project's files call: only the members they call. The SDK's internals are not rebuilt.
package app.events

class ActivityPauseTask(val time: Long, val activityName: String?, val kind: Int) : Runnable {
    override fun run() {
    }
}
