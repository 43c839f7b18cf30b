/*
 * Handles clicks in the 3D edit fragment: action 0 switches tool modes for the bucket and bomb
 * views, and any other action resets the GL view's camera.
 */
package edit.callbacks

import android.view.View
import com.bradalix.pixel.business.edit.three.Edit3DFragment
import com.bradalix.pixel.common.dialog.FillColorGuideDialog
import com.bradalix.pixel.common.dialog.VideoUnlockDialog

// === CLICK LISTENER (fragment) ===
class ToolClickListener(private val fragment: Edit3DFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Handle tool clicks: 2 is the bucket tool, 3 the bomb tool
                if (v === fragment.bucketToolView) {
                    FillColorGuideDialog.tryToShowGuide(fragment.requireActivity(), 2)
                    fragment.switchMode(2)
                    // The mode is checked again after switchMode, so the unlock prompt is offered
                    // only if the fragment is now in mode 2.
                    if (fragment.currentMode == 2) {
                        VideoUnlockDialog.tryShowUnlockForTool(fragment.requireActivity(), 2, false)
                    }
                } else if (v === fragment.bombToolView) {
                    fragment.switchMode(3)
                    if (fragment.currentMode == 3) {
                        VideoUnlockDialog.tryShowUnlockForTool(fragment.requireActivity(), 3, false)
                    }
                }
            }
            else -> {
                // glSurfaceView must be non-null here, or the !! throws.
                fragment.glSurfaceView!!.resetCamera()
            }
        }
    }
}
