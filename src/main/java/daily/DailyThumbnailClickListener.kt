/*
 * Routes a click on the DailyThumbnailView fixed at construction by mode: mode 0 plays its exit
 * animation, and any other mode opens the pixel image.
 */
package daily

import android.view.View
import com.bradalix.pixel.business.discover.daily.DailyThumbnailView

class DailyThumbnailClickListener(val thumbnailView: DailyThumbnailView,
                                  val mode : Int): View.OnClickListener{

    companion object {

        private const val CLICK_EXIT_BUTTON = 0

    }

    override fun onClick(v: View?) {
        when (mode) {
            CLICK_EXIT_BUTTON -> thumbnailView.playExitAnimation()
            else -> thumbnailView.openPixelImage()
        }
    }

}
