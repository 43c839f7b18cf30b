package app.listener

/** Told whether a task succeeded. */
fun interface BooleanCallback {
    fun onResult(result: Boolean)
}
