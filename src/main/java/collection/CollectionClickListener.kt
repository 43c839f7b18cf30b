package collection

import android.view.View
import androidx.constraintlayout.helper.widget.DispatchRunnable
import com.bradalix.pixel.business.discover.collection.CollectionFragment
import discoverlist.ImagePurchaser

/**
 * Clicks of the collection screen: 0 closes it, 1 retries the load, 2 buys the pictures not yet
 * bought with diamonds.
 */
class CollectionClickListener(val fragment: CollectionFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.activity?.finish()
            1 -> {
                fragment.loadingView?.showProgressLayout()
                fragment.loadDetails()
            }
            else -> {
                val activity = fragment.activity ?: return
                val collection = fragment.collection ?: return
                // Once paid, DispatchRunnable kind 15 records the ids and announces the purchase.
                ImagePurchaser.purchaseImage(activity, collection.cover, collection.getPrice()) {
                    DispatchRunnable(fragment, 15).run()
                }
            }
        }
    }
}
