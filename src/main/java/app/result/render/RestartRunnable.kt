package app.result.render

import com.bradalix.pixel.business.result.widget.ResultBackgroundView

/** Starts the result background's squares again after the screen comes back. */
class RestartRunnable(private val view: ResultBackgroundView) : Runnable {
    override fun run() {
        for (ripple in view.ripples) {
            if (ripple != null && !ripple.isRunning) {
                ripple.start()
            }
        }
        view.invalidate()
    }
}
