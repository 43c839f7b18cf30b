package dailyquest

/**
 * Result of the check-in dialog: finished is false when it was closed.
 */
interface VideoUnlockCallback {
    fun onFinish(finished: Boolean)
}
