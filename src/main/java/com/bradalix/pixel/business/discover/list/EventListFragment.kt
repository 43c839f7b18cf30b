/*
 * Shows a vertical, paged list of event banners for one row id and feeds them into
 * DiscoverEventAdapter. onCreate reads the row id and title from arguments, onCreateView builds
 * the screen and requests the first page, and load-more requests later pages. Each response passes
 * through EventResponseConsumer into an EventListUpdater bound to this fragment, with separate
 * handlers for success and error.
 */
package com.bradalix.pixel.business.discover.list

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.media.AppUtils
import discoverlist.EventClickListener
import discoverlist.EventListUpdater
import discoverlist.EventResponseConsumer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bradalix.pixel.R
import com.bradalix.pixel.common.http.PixelApiFactory
import com.bradalix.pixel.common.ui.BaseFragment
import com.bradalix.pixel.common.widget.LottieLoadingView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class EventListFragment : BaseFragment() {
    var rootView: ViewGroup? = null
    var recyclerView: RecyclerView? = null
    var adapter: DiscoverEventAdapter? = null
    var loadingView: LottieLoadingView? = null
    /**
     * This page index is zero-based and is multiplied by 20 to form the request offset, so page 0
     * starts at item 0.
     */
    var pageIndex: Int = INITIAL_PAGE
    var refreshLayout: SmartRefreshLayout? = null
    var isCollection: Boolean = false
    var rowId: String = ""
    var listName: String = ""

    /**
     * Requests 20 events from offset pageIndex * 20 on the io scheduler and handles the result on
     * the main thread. If getEventList returns null, the chain stops there, so no request starts
     * and no handle is stored in viewDisposables.
     */
    fun loadList() {
        val updater = EventListUpdater(this)
        PixelApiFactory.getApi().getEventList(rowId, 20, pageIndex * 20)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                EventResponseConsumer(updater, 0),
                EventResponseConsumer(updater, 1)
            )
            ?.let { viewDisposables.add(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Missing keys keep the field's current value, which is false or the empty string.
            isCollection = requireArguments().getBoolean("isCollection", isCollection)
            rowId = requireArguments().getString("rowId", rowId)
            listName = requireArguments().getString("name", listName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_jigsaw_list, null, false) as ViewGroup
        rootView?.let {
            if (AppUtils.isTablet(requireActivity())) {
                val searchNavigationLayout: RelativeLayout =
                    it.findViewById(R.id.searchNavigationLayout)
                val params: RelativeLayout.LayoutParams =
                    searchNavigationLayout.layoutParams as RelativeLayout.LayoutParams
                // On tablets the top margin of the navigation bar is halved, rounded down by
                // integer division.
                params.topMargin /= 2
                searchNavigationLayout.layoutParams = params
            }
            val textView = it.findViewById<TextView>(R.id.titleView)
            textView.text = listName
            adapter = DiscoverEventAdapter()
            recyclerView = it.findViewById(R.id.recyclerView)
            // Shows one banner per row in a vertical list, unlike the two-column grid used for
            // collections.
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            it.findViewById<View>(R.id.backButton)
                .setOnClickListener(EventClickListener(this, 0))
            recyclerView?.layoutManager = layoutManager
            recyclerView?.adapter = adapter
            loadingView = it.findViewById(R.id.pixelLoadingView)
            // Retry and back both use EventClickListener, told apart by the code passed along with
            // this fragment.
            loadingView?.setRetryClickListener(
                EventClickListener(this, 1)
            )
            refreshLayout = it.findViewById(R.id.refreshLayout)
            // Pull-to-refresh is off, so after the first page new items arrive only through
            // load-more.
            refreshLayout!!.let { refreshLayout ->
                refreshLayout.setEnableRefresh(false)
                refreshLayout.setEnableLoadMore(true)
                // EventListUpdater increments pageIndex after each page arrives, so each load-more
                // fetches the next page. The adapter appends every page after page 0.
                refreshLayout.setOnLoadMoreListener { loadList() }
            }
            loadList()
        }
        return rootView
    }

    companion object {
        const val INITIAL_PAGE: Int = 0
    }
}
