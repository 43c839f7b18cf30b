/*
 * Feeds RxJava results for the collection or jigsaw list into CollectionListUpdater.updateList.
 * The type fixed at construction decides what accept expects: 0 and 2 cast the value to
 * BaseResponse, while 1 and any other value cast it to Throwable.
 */
package discoverlist

import com.bradalix.pixel.common.http.BaseResponse
import com.bradalix.pixel.common.model.discover.CollectionItem
import com.bradalix.pixel.common.model.discover.DiscoverCollection
import com.bradalix.pixel.common.model.discover.JigsawItem
import io.reactivex.rxjava3.functions.Consumer

class CollectionResponseConsumer(val owner: CollectionListUpdater,val type: Int) : Consumer<Any> {

    override fun accept(t: Any) {
        when(type){
            0 ->{
                onCollectionResponse(t as BaseResponse<*>)
            }
            1 ->{
                onError(t as Throwable)
            }
            2 ->{
                onCollectionResponse(t as BaseResponse<*>)
            }
            else ->{
                onError(t as Throwable)
            }
        }
    }

    /**
     * Type 0 reads collectionList and every other type reads jigsawList. A page of 20 or more
     * items is taken to mean more exist: 20 items enables load-more and 19 disables it.
     */
    fun onCollectionResponse(t: BaseResponse<*>) {
        when(type) {
            0 -> {
                val response = t as BaseResponse<*>
                val result = (response.data as CollectionItem).collectionList!!
                owner.updateList(
                        result,
                        (response.data as CollectionItem).collectionList!!.size >= 20
                )
            }
            else -> {
                val response = t as BaseResponse<*>
                val result = (response.data as JigsawItem).jigsawList!!
                owner.updateList(
                        result,
                        (response.data as JigsawItem).jigsawList!!.size >= 20
                )
            }
        }

    }

    /**
     * Both branches report an empty page with hasMore true, so retry shows only on the first page
     * and load-more stays on.
     */
    fun onError(e: Throwable) {
        when(type) {
            1 -> {
                owner.updateList(ArrayList<DiscoverCollection>(), true)
            }
            else -> {
                owner.updateList(ArrayList<DiscoverCollection>(), true)
            }
        }

    }
}
