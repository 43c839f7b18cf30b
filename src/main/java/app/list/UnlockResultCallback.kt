/*
 * Handles the dismissal of a locked library picture's video unlock dialog and opens that picture
 * once it is earned.
 */
package app.list

import android.app.Activity
import com.bradalix.pixel.business.library.LibraryCategoryAdapter
import com.bradalix.pixel.common.ActivityNavigation
import com.bradalix.pixel.common.dialog.VideoUnlockDialog
import com.bradalix.pixel.common.model.pixel.PixelImage

/**
 * A locked library picture: once the video unlocks it, the editor opens it.
 */
class UnlockResultCallback(
    private val image: PixelImage,
    private val adapter: LibraryCategoryAdapter,
    private val activity: Activity,
) : VideoUnlockDialog.OnDismissListener {
    override fun onDismiss(finished: Boolean) {
        // A dismissal before the video finished opens nothing; otherwise the picture opens with
        // the source "library" and the adapter's category.
        if (finished) {
            ActivityNavigation.startForPixelImage(activity, image, "library", adapter.category)
        }
    }
}
