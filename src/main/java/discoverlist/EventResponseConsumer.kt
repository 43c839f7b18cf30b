/*
 * Consumer for event-list results: type 0 reads collectionEventList from a BaseResponse and passes
 * it on, with 20 or more items meaning more pages exist. Any other type ignores its argument and
 * reports an empty page with load-more kept on.
 */
package discoverlist

import com.bradalix.pixel.common.http.BaseResponse
import com.bradalix.pixel.common.model.active.ActiveItem
import com.bradalix.pixel.common.model.discover.EventItem
import io.reactivex.rxjava3.functions.Consumer

class EventResponseConsumer(val owner: EventListUpdater,val type: Int) : Consumer<Any> {

    override fun accept(t: Any) {
        when(type){
            0 ->{
                val response = t as BaseResponse<*>
                val result = (response.data as EventItem).collectionEventList!!
                owner.updateList(
                        result,
                        (response.data as EventItem).collectionEventList!!.size >= 20
                )
            }
            else ->{
                owner.updateList(ArrayList<ActiveItem>(),true)
            }
        }
    }

}
