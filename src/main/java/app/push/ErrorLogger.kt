/*
 * Rx error handler that only prints the throwable's stack trace.
 */
package app.push

import io.reactivex.rxjava3.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }
}
