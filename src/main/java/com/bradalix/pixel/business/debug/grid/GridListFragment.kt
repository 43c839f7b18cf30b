/*
 * A debug fragment that lists category images in a two-column grid using GridListAdapter.
 * onCreateView registers with EventBus, wires the list, the loading view's retry button and
 * load-more, then starts the first request. loadCategoryDetails runs the API call on the io
 * scheduler and delivers results on the main thread to two GridResultConsumer instances (index 0
 * and index 1). Both share one GridResultHandler bound to this fragment. Retry clicks and
 * upload-finish events reset pageIndex and request again; the upload event also empties the list
 * first. EventBus registration in onCreateView is paired with unregistration in onDestroy.
 */
package com.bradalix.pixel.business.debug.grid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.grid.ui.GridResultConsumer
import app.grid.ui.GridResultHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable
import com.bradalix.pixel.R
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.http.BaseResponse
import com.bradalix.pixel.common.http.PixelApiFactory
import com.bradalix.pixel.common.model.event.UploadFinishRegionEvent
import com.bradalix.pixel.common.model.response.CategoryDetailsResponse
import com.bradalix.pixel.common.ui.BaseFragment
import com.bradalix.pixel.common.widget.LottieLoadingView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GridListFragment : BaseFragment() {

    private var rootView: ViewGroup? = null
    private var recyclerView: RecyclerView? = null
    var adapter: GridListAdapter? = null
    var loadingView: LottieLoadingView? = null
    var refreshLayout: SmartRefreshLayout? = null

    /**
     * Reset to initialOffset whenever loading restarts from scratch; both the retry listener and
     * the upload event write it.
     */
    var pageIndex = initialOffset

    fun loadCategoryDetails() {
        // A fresh handler is made for every request, and both consumers share it.
        val handler = GridResultHandler(this)
        val observable: Observable<BaseResponse<CategoryDetailsResponse>>?
        observable = if (AppSetting.isUseTestServer) {
            PixelApiFactory.getApi().getCategoryDetails("0", "", 500, 0)
        } else {
            PixelApiFactory.getApi().getCategoryDetails("0", "", 500, 0)
        }
        // Subscribing on io and observing on the main thread lets the consumers touch views
        // directly.
        observable?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(GridResultConsumer(handler, 0), GridResultConsumer(handler, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Needed before any UploadFinishRegionEvent can reach onUploadFinishRegionEvent.
        EventBus.getDefault().register(this)
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.fragment_library_debug, null, false) as ViewGroup
        adapter = GridListAdapter()
        recyclerView = rootView?.findViewById(R.id.image_list)
        // Two columns per row.
        recyclerView?.layoutManager = GridLayoutManager(context, 2)
        recyclerView?.adapter = adapter
        loadingView = rootView?.findViewById(R.id.loading_view)
        loadingView?.setRetryClickListener(RetryClickListener(this))
        refreshLayout = rootView?.findViewById(R.id.refresh_layout)
        refreshLayout!!.apply {
            // Pull-to-refresh is off, so after the first load only load-more triggers
            // loadCategoryDetails.
            setEnableRefresh(false)
            setEnableLoadMore(true)
            setOnLoadMoreListener({ refreshLayout ->
                loadCategoryDetails()
            })
        }

        // The first request starts as soon as the view is built.
        loadCategoryDetails()
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadFinishRegionEvent(event: UploadFinishRegionEvent) {
        // The grid is emptied and redrawn before reloading, so old cells do not stay visible while
        // the new request runs.
        adapter?.items?.clear()
        adapter?.notifyDataSetChanged()
        pageIndex = initialOffset
        // The progress layout is shown again while the reload runs.
        loadingView?.visibility = View.VISIBLE
        loadingView?.showProgressLayout()
        loadCategoryDetails()
    }

    /**
     * Holds the fragment so a click can reset its state. Unlike the upload event, a retry does not
     * clear the adapter's items.
     */
    private class RetryClickListener(val fragment: GridListFragment) : View.OnClickListener {

        override fun onClick(view: View?) {
            fragment.loadingView?.visibility = View.VISIBLE
            fragment.loadingView?.showProgressLayout()
            fragment.pageIndex = initialOffset
            fragment.loadCategoryDetails()
        }
    }

    companion object {
        /**
         * Starting value for pageIndex.
         */
        const val initialOffset = 0
    }
}
