/*
 * Receives the outcome of the discover request for a DiscoverFragment. In mode 0 it acts as the
 * success callback, and in any other mode as the error callback. On success it runs two
 * preparation calls on the response data, hides the loading view and replaces the adapter's items.
 */
package app.discover

import android.view.View
import com.bradalix.pixel.business.discover.DiscoverFragment
import com.bradalix.pixel.common.http.BaseResponse
import com.bradalix.pixel.common.model.response.DiscoverResponse
import io.reactivex.rxjava3.functions.Consumer

class DiscoverResponseConsumer(
    private val fragment: DiscoverFragment,
    private val mode: Int
) : Consumer<Any> {

    override fun accept(result: Any) {
        // Mode 0 handles the loaded response, any other mode handles the error.
        when {
            mode != 0 -> {
                fragment.loadingView?.showRetryLayout()
            }
            else -> {
                val res = result as BaseResponse<DiscoverResponse>
                res.data!!.removeNotSupportStyle()
                res.data!!.tryLoadLocalData()
                fragment.loadingView?.let {
                    it.visibility = View.GONE
                }
                fragment.adapter?.let {
                    val discoveryList = res.data!!.discoveryList
                    // Clearing first means the list is replaced rather than appended to.
                    it.items.clear()
                    it.items.addAll(discoveryList)
                    it.notifyDataSetChanged()
                }
            }
        }
    }
}
