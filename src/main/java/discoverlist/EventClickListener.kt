/*
 * Click handler: type 0 finishes the event fragment's host activity if it is attached, and any
 * other type reloads the event list.
 */
package discoverlist

import android.view.View
import com.bradalix.pixel.business.discover.list.EventListFragment

class EventClickListener(val fragment : EventListFragment,val type : Int) : View.OnClickListener {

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
