package app.cache

import android.view.View
import androidx.constraintlayout.helper.widget.DispatchRunnable
import com.bradalix.pixel.business.discover.jigsaw.JigsawFragment
import discoverlist.ImagePurchaser

/**
 * Clicks of the jigsaw screen: 0 retries the load, 1 buys the remaining pictures of the board with
 * diamonds, 2 closes the screen.
 */
class JigsawFragmentClickListener(val kind: Int, val fragment: JigsawFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                fragment.loadingView?.showProgressLayout()
                fragment.loadDetails()
            }
            1 -> {
                val activity = fragment.activity ?: return
                val collection = fragment.collection ?: return
                // Once paid, DispatchRunnable kind 18 records the ids and announces the purchase.
                ImagePurchaser.purchaseImage(activity, collection.cover, collection.getPrice()) {
                    DispatchRunnable(fragment, 18).run()
                }
            }
            else -> fragment.activity?.finish()
        }
    }
}
