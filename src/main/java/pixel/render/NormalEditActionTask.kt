/*
 * Runs one of two steps for leaving the normal editor, picked by type. Type 0 saves a thumbnail of
 * the current bitmap and passes two callbacks, a FinishActivityRunnable and a type-1 instance of
 * this task. Type 1 finishes the activity and opens the result screen for the same image.
 */
package pixel.render

import com.bradalix.pixel.business.edit.normal.EditNormalFragment
import com.bradalix.pixel.common.ActivityNavigation
import app.animation.FinishActivityRunnable
import androidx.fragment.app.FragmentActivity

class NormalEditActionTask(private val activity: FragmentActivity,
        private val fragment: EditNormalFragment, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // pixelImage must be non-null here, because !! throws otherwise; the count and
                // engagement seconds are read now and passed to the save.
                ColorBitmapHelper.saveThumbnail(activity, fragment.pixelImage!!,
                        fragment.normalImageView?.currentBitmap,
                        FinishActivityRunnable(activity, 6),
                        NormalEditActionTask(activity, fragment, 1),
                        fragment.currentCount, fragment.engagementSeconds)
            }
            else -> {
                activity.finish()
                // finish() only schedules the close, so the activity can still be used to start
                // the result screen.
                ActivityNavigation.startResultActivity(activity, fragment.pixelImage!!,
                        fragment.fromSource, fragment.categoryKey)
            }
        }
    }
}
