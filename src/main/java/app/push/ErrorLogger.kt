package app.push

import y4.g_2

object ErrorLogger : g_2<Throwable> {
    /**
     * Only prints the stack trace; the error is not rethrown or reported.
     */
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }
}
