/*
 * Runs one of two steps of finishing a 3D picture, chosen by action. Action 0 starts the
 * fill-color work and passes a new instance of this class with action 1 as the after-download
 * callback, so this class later closes the activity and opens the result screen.
 */
package edit.callbacks

import androidx.fragment.app.FragmentActivity
import app.animation.FinishActivityRunnable
import com.bradalix.pixel.business.edit.three.Edit3DFragment
import com.bradalix.pixel.common.ActivityNavigation

// === RUNNABLE (action 0: launch the 3D fill, action 1: finish and open the result screen) ===
class EditActivityRunnable(private val activity: FragmentActivity,
                           private val fragment: Edit3DFragment,
                           private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // The fragment's pixelImage and glSurfaceView must both be set here, or the !!
                // throws.
                FillColorLauncher.launchFillColorView(activity,fragment.pixelImage!!,fragment.glSurfaceView!!,
                    EditActivityRunnable(activity, fragment, 1),
                    FinishActivityRunnable(activity, 9),
                    fragment.engagementSeconds, true )
            }
            else -> {
                activity.finish()
                ActivityNavigation.startResultActivity(
                    activity,
                    fragment.pixelImage!!,
                    fragment.from,
                    fragment.categoryKey,
                )
            }
        }
    }
}
