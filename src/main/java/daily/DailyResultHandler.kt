/*
 * Applies a built daily list to DailyFragment. A non-empty list replaces the adapter items and
 * advances page, while an empty result on page 0 shows the retry layout instead.
 */
package daily

import android.view.View
import com.bradalix.pixel.business.discover.daily.DailyFragment

class DailyResultHandler(val fragment: DailyFragment) {

    fun showResult(result: ArrayList<Any>,
                   enableLoadMore: Boolean) {
        when {
            result.isNotEmpty() -> {
                fragment.loadingView?.visibility = View.GONE
                fragment.adapter?.apply {
                    items.apply {
                        clear()
                        addAll(result)
                    }
                    notifyDataSetChanged()
                }
                fragment.page++
            }
            fragment.page == 0 -> fragment.loadingView?.showRetryLayout()
        }
        // Runs on every outcome: it ends the pending load-more and sets whether more pages can be
        // requested.
        fragment.refreshLayout!!.apply {
            finishLoadMore()
            setEnableLoadMore(enableLoadMore)
        }
    }

}
