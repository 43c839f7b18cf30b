/*
 * Runs the exit steps of a DrawPixelFragment in two stages, with the constructor's argument order
 * choosing the stage. Host before flag gives the saving stage. It saves the picture through
 * PixelSaveLauncher and hands over a second-stage ExitRunnable and a type 0 FinishActivityRunnable
 * as callbacks. The second stage closes the activity and, when the flag is set, opens the result
 * screen for the picture.
 */
package app.animation

import androidx.fragment.app.FragmentActivity

import com.bradalix.pixel.business.create.draw.DrawPixelFragment
import com.bradalix.pixel.common.ActivityNavigation

// type 0 saves the image, type 1 finishes the activity and may open the result screen
class ExitRunnable private constructor(
    private val activity: FragmentActivity,
    private val host: DrawPixelFragment,
    private val exit: Boolean,
    private val type: Int
) : Runnable {
    constructor(activity: FragmentActivity, host: DrawPixelFragment, exit: Boolean) :
        this(activity, host, exit, 0)

    constructor(activity: FragmentActivity, exit: Boolean, host: DrawPixelFragment) :
        this(activity, host, exit, 1)

    override fun run() {
        when (type) {
            1 -> {
                // The fragment must still be attached when this runs, since requireActivity throws
                // otherwise.
                activity.finish()
                if (exit) {
                    ActivityNavigation.startResultActivity(
                        host.requireActivity(),
                        host.pixelImage!!, "create"
                    )
                }
            }

            0 -> {
                // The same activity, host and flag are passed on, so the second stage sees the
                // flag chosen here.
                PixelSaveLauncher.savePixelImage(
                    activity,
                    host.pixelImage!!,
                    ExitRunnable(activity, exit, host),
                    FinishActivityRunnable(activity, 0)
                )
            }
        }
    }
}
