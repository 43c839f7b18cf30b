/*
 * Routes a click on the daily fragment by mode: mode 0 finishes the host activity if there is one,
 * and any other mode reloads the daily details.
 */
package daily

import android.view.View
import com.bradalix.pixel.business.discover.daily.DailyFragment

class DailyFragmentClickListener(val fragment: DailyFragment,
                                 val mode : Int): View.OnClickListener{

    companion object {

        private const val CLICK_CLOSE_BUTTON = 0

    }

    override fun onClick(v: View?) {
        when (mode) {
            CLICK_CLOSE_BUTTON -> fragment.activity?.finish()
            else -> fragment.loadDailyDetails()
        }
    }

}
