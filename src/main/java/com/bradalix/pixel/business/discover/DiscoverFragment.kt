/*
 * Shows the discover list in a vertical RecyclerView and fills it from a network request that runs
 * once, the first time the fragment becomes visible. The request runs on the IO scheduler and its
 * success and error results go to two DiscoverResponseConsumer instances, tagged 0 and 1, on the
 * main thread. The fragment stays registered with EventBus from onCreate to onDestroy. Its
 * handlers apply image save, delete and purchase results to the adapter's daily list and
 * collection adapters. When the fragment resumes, becomes visible or a thumbnail finishes loading,
 * it asks the adapter's scroll listener to find fully visible rows again, but only if that
 * listener is idle.
 */
package com.bradalix.pixel.business.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.discover.DiscoverResponseConsumer

import com.bradalix.pixel.R
import com.bradalix.pixel.business.main.MainActivity
import com.bradalix.pixel.common.http.PixelApiFactory
import com.bradalix.pixel.common.model.event.BuyImageFinishEvent
import com.bradalix.pixel.common.model.event.PixelImageDeletedFinishEvent
import com.bradalix.pixel.common.model.event.PixelImageSaveFinishEvent
import com.bradalix.pixel.common.model.event.PixelImageThumbnailLoadFinishEvent
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.ui.BaseFragment
import com.bradalix.pixel.common.widget.LottieLoadingView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.schedulers.Schedulers

class DiscoverFragment : BaseFragment() {

    /**
     * Set right after the first request is started, not when it succeeds, so a failed load is not
     * repeated by later visibility changes; only the loading view's retry button starts it again.
     */
    private var loaded = false

    private var rootView: ViewGroup? = null
    private var recyclerView: RecyclerView? = null
    var loadingView: LottieLoadingView? = null
    var adapter: DiscoverAdapter? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the root's layout_* attributes are not resolved against the
        // container.
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_discover, null, false) as ViewGroup
        rootView?.also { view ->
            adapter = DiscoverAdapter()
            recyclerView= view.findViewById(R.id.recycler_view)
            recyclerView?.also { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
            recyclerView?.adapter = adapter
            loadingView = view.findViewById(R.id.loading_view)
            // Retry starts the same request again and leaves the loaded flag as it is.
            loadingView?.setRetryClickListener {
                loadDiscoverList()
            }
            val refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        }
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Events can arrive before onCreateView or after the view is gone; every handler reaches
        // the adapter through a null-safe call, so it does nothing while the adapter is null.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Only runs while MainActivity reports tab 1. The show state is reset first, so the
        // idle-only detection that follows starts from a clean state.
        if (MainActivity.currentTab == 1) {
            adapter?.scrollListener?.run {

                resetShowState()
            }
            adapter?.scrollListener?.also { onScrollListener ->
                if (onScrollListener.isIdle == true) {
                    onScrollListener.triggerFindCompletelyVisibleView()
                }
            }
        }
    }


    override fun onStop() {
        super.onStop()
        if (MainActivity.currentTab == 1) {
        }
        if (MainActivity.currentTab == 1) {
        }
    }


    /**
     * Only the first call starts the load. Every call resets the show state and, when scrolling is
     * idle, runs visible-row detection again.
     */
    override fun onVisible() {
        if (!loaded) {
            loadDiscoverList()
            loaded = true
        }
        adapter?.scrollListener?.run {

            resetShowState()
        }
        adapter?.scrollListener?.also { onScrollListener ->
            if (onScrollListener.isIdle == true) {
                onScrollListener.triggerFindCompletelyVisibleView()
            }
        }
    }


    override fun onInvisible() {

    }

    fun loadDiscoverList() {
        // If getDiscoverList returns null, the safe calls make this a no-op and neither consumer
        // is called.
        PixelApiFactory.getApi().getDiscoverList()?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(DiscoverResponseConsumer(this, 0), DiscoverResponseConsumer(this, 1))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageSaveFinishEvent(event: PixelImageSaveFinishEvent) {
        val pixelImage = event.pixelImage
        // Only images with isCreate false are handled. For example, daily ids [a, b, c] and a
        // saved image b copy the new data into index 1 and refresh only row 1.
        if (pixelImage.isCreate == false) {
            adapter?.also { adapter ->
                adapter.dailyAdapter?.also { dailyAdapter ->
                    val dailyItems = dailyAdapter.items
                    var targetIndex = -1
                    for (index in dailyItems.indices) {
                        // This cast requires every daily item to be a PixelImage; any other type
                        // throws ClassCastException.
                        val image = dailyItems[index] as PixelImage
                        if (image.id == pixelImage.id) {
                            image.copyFrom(pixelImage)
                            targetIndex = index
                            break
                        }
                    }
                    if (targetIndex >= 0) {
                        dailyAdapter.notifyItemChanged(targetIndex)
                    }
                }
                // Every entry in adapterByViewType is cast to DiscoverCollectionAdapter, so all
                // values there must be of that type or null.
                adapter.adapterByViewType.forEach { entry ->
                    val discoverCollectionAdapter = entry.value as DiscoverCollectionAdapter?
                    discoverCollectionAdapter?.markImageFilled(pixelImage)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageDeletedFinishEvent(event: PixelImageDeletedFinishEvent) {
        val pixelImage = event.pixelImage
        if (pixelImage.isCreate == false) {
            adapter?.also { adapter ->
                adapter.dailyAdapter?.also { dailyAdapter ->
                    val dailyItems = dailyAdapter.items
                    var targetIndex = -1
                    for (index in dailyItems.indices) {
                        val image = dailyItems[index] as PixelImage
                        if (image.id == pixelImage.id) {
                            // A delete resets the matching daily item in place, where a save
                            // copies the new data into it.
                            image.resetForDelete()
                            targetIndex = index
                            break
                        }
                    }
                    if (targetIndex >= 0) {
                        dailyAdapter.notifyItemChanged(targetIndex)
                    }
                }
                // The collection adapters get the same markImageFilled call as on save, passed the
                // deleted image.
                adapter.adapterByViewType.forEach { entry ->
                    val discoverCollectionAdapter = entry.value as DiscoverCollectionAdapter?
                    discoverCollectionAdapter?.markImageFilled(pixelImage)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuyImageFinishEvent(event: BuyImageFinishEvent) {
        // A purchase redraws every collection adapter in full. The daily adapter is left
        // unchanged.
        adapter?.also { adapter ->
            adapter.adapterByViewType.forEach { entry ->
                val discoverCollectionAdapter = entry.value as DiscoverCollectionAdapter?
                discoverCollectionAdapter?.notifyDataSetChanged()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageThumbnailLoadFinishEvent(event: PixelImageThumbnailLoadFinishEvent) {
        // A finished thumbnail only triggers detection when tab 1 is current, the fragment is
        // resumed and scrolling is idle.
        if (MainActivity.currentTab == 1) {
            if (isResumed) {
                adapter?.also { adapter ->
                    val listener = adapter.scrollListener
                    if (listener != null && listener.isIdle == true) {
                        adapter.scrollListener?.triggerFindCompletelyVisibleView()
                    }
                }
            }
        }
    }
}
