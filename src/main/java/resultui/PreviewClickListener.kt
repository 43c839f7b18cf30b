/*
 * Maps a preview-screen click to an action by integer code. Code 0 closes the screen, and codes 1
 * and 2 ask for confirmation before running PreviewActionRunnable code 1 (delete) or code 2
 * (redraw). Any other code opens the editor with "me" and then closes the screen.
 */
package resultui

import android.view.View

import com.bradalix.pixel.business.result.PreviewImageActivity
import com.bradalix.pixel.common.ActivityNavigation
import com.bradalix.pixel.common.dialog.ConfirmDialog

class PreviewClickListener(private val activity: PreviewImageActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                ConfirmDialog.showConfirmForDelPixelImage(activity, PreviewActionRunnable(activity, 1))
            }
            2 -> {
                ConfirmDialog.showConfirmForRedrawPixelImage(activity, PreviewActionRunnable(activity, 2))
            }
            else -> {
                ActivityNavigation.startEditActivity(activity, activity.pixelImage!!, "me")
                activity.finish()
            }
        }
    }
}
