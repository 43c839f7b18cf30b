/*
 * Closes a FragmentActivity when run. The type given at construction decides whether EventBus
 * subscribers also receive an EditMidExitEvent. ExitRunnable uses type 0 as a callback for
 * PixelSaveLauncher.savePixelImage.
 */
package app.animation

import androidx.fragment.app.FragmentActivity

import com.bradalix.pixel.common.model.event.EditMidExitEvent
import org.greenrobot.eventbus.EventBus

/**
 * Every type finishes the activity; types 2, 5 and 8 also pass an EditMidExitEvent to EventBus.getDefault().post.
 */
class FinishActivityRunnable(private val host: FragmentActivity, private val type: Int) :
    Runnable {
    override fun run() {
        // Types 0, 1, 3, 4, 6 and 7 and any unlisted value only finish, and each posting branch
        // builds a fresh event.
        when (type) {
            8 -> {
                // finish() comes first in each posting branch, so subscribers get the event once
                // the close has been requested, not after the activity is gone.
                host.finish()

                val singleton = EventBus.getDefault()
                val event = EditMidExitEvent()
                singleton.post(event)
            }

            7 -> {
                host.finish()
            }

            6 -> {
                host.finish()
            }

            5 -> {
                host.finish()

                val singleton = EventBus.getDefault()
                val event = EditMidExitEvent()
                singleton.post(event)
            }

            4 -> {
                host.finish()
            }

            3 -> {
                host.finish()
            }

            2 -> {
                host.finish()
                val singleton = EventBus.getDefault()
                val event = EditMidExitEvent()
                singleton.post(event)
            }

            1 -> {
                host.finish()
            }

            0 -> {
                host.finish()
            }

            else -> {
                host.finish()
            }
        }
    }
}
