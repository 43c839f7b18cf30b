/*
 * Shows a two-column grid of items fetched from getNeedGenerateRegionData, or from
 * getNeedGenerateRegionDataForTest when AppSetting.isUseTestServer is set. onCreateView inflates
 * the shared refresh-list layout, wires the loading view's retry and the refresh layout's
 * load-more to requestRegionData, and makes the first request. Results and errors are handed to
 * CategoryResultConsumer objects wrapping a CategoryListCallback created with this fragment, and
 * this class itself never adds fetched items to RegionListAdapter. EventBus registration runs from
 * onCreateView to onDestroy, so an UploadFinishRegionEvent empties the grid and reloads it.
 */
package com.bradalix.pixel.business.debug.region

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.http.PixelApiFactory
import com.bradalix.pixel.common.model.event.UploadFinishRegionEvent
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.ui.BaseFragment
import com.bradalix.pixel.common.widget.LottieLoadingView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.region.callback.CategoryListCallback
import app.region.callback.CategoryResultConsumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RegionListFragment : BaseFragment() {
    companion object {
        const val INITIAL_PAGE = 0
    }

    var rootView: ViewGroup? = null
    var recyclerView: RecyclerView? = null
    var adapter: RegionListAdapter? = null
    var loadingView: LottieLoadingView? = null
    var refreshLayout: SmartRefreshLayout? = null
    var page = INITIAL_PAGE

    /**
     * No arguments are passed, so the first load, a retry and a load-more all send the identical
     * request. Work is subscribed on the IO scheduler and both consumers are observed on the main
     * thread. If the API returns null, the safe calls skip the subscription entirely.
     */
    fun requestRegionData() {
        val callBack = CategoryListCallback(this, 1)
        (if (AppSetting.isUseTestServer) {
            PixelApiFactory.getApi().getNeedGenerateRegionDataForTest()
        } else {
            PixelApiFactory.getApi().getNeedGenerateRegionData()
        })?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(CategoryResultConsumer(callBack, 0),
               CategoryResultConsumer(callBack, 1))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        EventBus.getDefault().register(this)
        // Inflating with a null parent means the XML root's layout params take effect only once
        // the fragment's container adds the view.
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_ds_refresh_list_layout, null) as ViewGroup
        rootView?.let {
            // Fails fast when the fragment is not attached to an activity
            requireActivity()
            // The adapter gets an empty list up front, and the event handler later empties that
            // same list in place.
            adapter = RegionListAdapter().apply {
                items = arrayListOf()
            }
            recyclerView = it.findViewById(R.id.rv_region)
            recyclerView?.run {
                layoutManager = GridLayoutManager(this@RegionListFragment.context, 2)
                adapter = this@RegionListFragment.adapter
            }
            loadingView = it.findViewById(R.id.loadingView)
            loadingView?.setRetryClickListener {
                requestRegionData()
            }
            refreshLayout = it.findViewById(R.id.refreshLayout)
            // Pull-to-refresh is disabled, so only a load-more gesture at the bottom requests
            // again. The !! throws if refreshLayout is not found in the layout.
            refreshLayout!!.run {
                setEnableRefresh(false)
                setEnableLoadMore(true)
                setOnLoadMoreListener {
                    requestRegionData()
                }
            }
            requestRegionData()
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadFinishRegionEvent(event: UploadFinishRegionEvent) {
        // Empties the list in place by clearing it and adding the empty newItems, so the adapter
        // keeps its list instance. notifyDataSetChanged shows the empty grid.
        adapter?.run {
            val newItems = arrayListOf<PixelImage>()
            items.also {
                it.clear()
                it.addAll(newItems)
            }
            notifyDataSetChanged()
        }
        // Sets page back to zero, makes the loading view visible in its progress state, and then
        // reloads.
        page = 0
        loadingView?.visibility = View.VISIBLE
        loadingView?.showProgressLayout()
        requestRegionData()
    }
}
