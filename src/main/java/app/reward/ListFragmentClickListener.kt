/*
 * Handles the clicks of a boutique picture list. Action 0 finishes the hosting activity if the
 * fragment is attached, and any other action reloads the list data.
 */
package app.reward

import android.view.View
import com.bradalix.pixel.business.bq.BoutiquePicturesListFragment

class ListFragmentClickListener(private val fragment: BoutiquePicturesListFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val firstPage = BoutiquePicturesListFragment.firstPage
                fragment.activity?.finish()
            }
            else -> {
                val firstPage = BoutiquePicturesListFragment.firstPage
                fragment.loadData()
            }
        }
    }
}
