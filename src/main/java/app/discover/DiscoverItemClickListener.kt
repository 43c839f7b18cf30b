/*
 * Opens a list screen for the adapter item at a fixed position when a view is clicked, and the
 * mode picks which screen.
 */
package app.discover

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import com.bradalix.pixel.business.discover.DiscoverAdapter
import com.bradalix.pixel.common.ui.SecondActivity

class DiscoverItemClickListener(
    private val adapter: DiscoverAdapter,
    private val position: Int,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The view's context is either the activity itself or a wrapper around it.
        val activity: Activity = if (view.context is Activity) view.context as Activity else ((view.context as ContextWrapper).baseContext as? Activity)!!
        // Mode 0 opens the event list. Any other mode opens the collection-or-jigsaw list and
        // passes true when the item is not a jigsaw.
        when (mode) {
            0 ->
                SecondActivity.toEventListActivity(activity, adapter.items[position].id!!, adapter.items[position].name!!)
            else -> SecondActivity.toCollectionAndJigsawListActivity(activity, !adapter.items[position].isJigsaw, adapter.items[position].id!!, adapter.items[position].name!!)
        }
    }
}
