/*
 * Click handler whose type picks the action: 0 finishes the fragment's host activity if it is
 * attached, and any other value asks the fragment to load its list again.
 */
package discoverlist

import android.view.View
import com.bradalix.pixel.business.discover.list.CollectionAndJigsawListFragment

class CollectionClickListener(val fragment : CollectionAndJigsawListFragment,val type:Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(type){
            0 ->{
                fragment.activity?.finish()
            }
            else ->{
                fragment.loadList()
            }
        }
    }
}
