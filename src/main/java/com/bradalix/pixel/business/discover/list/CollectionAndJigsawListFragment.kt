/*
 * Hosts a paged, two-column list of collections or jigsaws for one row id; fragment arguments read
 * in onCreate choose which kind. onCreateView builds the screen, installs
 * CollectionAndJigsawListAdapter and starts the first loadList, and load-more pulls repeat
 * loadList for later pages. Responses go through CollectionResponseConsumer into a
 * CollectionListUpdater bound to this fragment. EventBus events arrive on the main thread between
 * onCreate and onDestroy; they update finish counts or rebind rows in the adapter.
 */
package com.bradalix.pixel.business.discover.list

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.media.AppUtils
import discoverlist.CollectionClickListener
import discoverlist.CollectionListUpdater
import discoverlist.CollectionResponseConsumer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bradalix.pixel.R
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.http.PixelApiFactory
import com.bradalix.pixel.common.model.event.BuyImageFinishEvent
import com.bradalix.pixel.common.model.event.PixelImageDeletedFinishEvent
import com.bradalix.pixel.common.model.event.PixelImageSaveFinishEvent
import com.bradalix.pixel.common.ui.BaseFragment
import com.bradalix.pixel.common.widget.LottieLoadingView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollectionAndJigsawListFragment : BaseFragment() {

    var rootView: ViewGroup? = null
    var recyclerView: RecyclerView? = null
    var adapter: CollectionAndJigsawListAdapter? = null
    var loadingView: LottieLoadingView? = null
    /**
     * This page index is zero-based, and loadList turns it into an offset of pageIndex * 20.
     */
    var pageIndex: Int = INITIAL_PAGE
    var refreshLayout: SmartRefreshLayout? = null
    var isCollection: Boolean = false
    var rowId: String = ""
    var listName: String = ""

    /**
     * Each call requests 20 items starting at pageIndex * 20, so page 2 asks for items 40 to 59.
     * Work runs on the io scheduler and results arrive on the main thread. The first consumer
     * handles success and the second handles errors, each with its own code. If the API call
     * returns null, the safe calls skip the whole chain and nothing is added to viewDisposables.
     */
    fun loadList() {
        val updater = CollectionListUpdater(this)
        if (isCollection) {
            PixelApiFactory.getApi().getCollectionList(rowId, 20, pageIndex * 20)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    CollectionResponseConsumer(updater, 0),
                    CollectionResponseConsumer(updater, 1)
                )
                ?.let { viewDisposables.add(it) }
        } else {
            PixelApiFactory.getApi().getJigsawList(rowId, 20, pageIndex * 20)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    CollectionResponseConsumer(updater, 2),
                    CollectionResponseConsumer(updater, 3)
                )
                ?.let { viewDisposables.add(it) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuyImageFinishEvent(buyImageFinishEvent: BuyImageFinishEvent?) {
        adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This registration pairs with unregister in onDestroy. Handlers reach the adapter through
        // a safe call because the adapter stays null until onCreateView runs.
        EventBus.getDefault().register(this)
        if (arguments != null) {
            // Each key falls back to the field's current value, so a missing argument leaves false
            // or the empty string in place.
            isCollection = requireArguments().getBoolean("isCollection", isCollection)
            rowId = requireArguments().getString("rowId", rowId)
            listName = requireArguments().getString("name", listName)
        }
        Analyze.sendEvent(if (isCollection) "collection_list_show" else "jigsaw_list_show")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The layout is inflated with no parent and is not attached. The view returned from
        // onCreateView is what the fragment shows.
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_jigsaw_list, null, false) as ViewGroup
        rootView?.let {
            if (AppUtils.isTablet(requireActivity())) {
                val searchNavigationLayout: RelativeLayout =
                    it.findViewById(R.id.searchNavigationLayout)
                val params: RelativeLayout.LayoutParams =
                    searchNavigationLayout.layoutParams as RelativeLayout.LayoutParams
                // On tablets the top margin of the navigation bar is halved with integer division,
                // so 25 px becomes 12.
                params.topMargin /= 2
                searchNavigationLayout.layoutParams = params
            }
            val textView = it.findViewById<TextView>(R.id.titleView)
            textView.text = listName
            adapter = CollectionAndJigsawListAdapter()
            recyclerView = it.findViewById(R.id.recyclerView)
            val layoutManager = GridLayoutManager(context, 2)
            it.findViewById<View>(R.id.backButton)
                .setOnClickListener(CollectionClickListener(this, 0))
            recyclerView?.layoutManager = layoutManager
            recyclerView?.adapter = adapter
            loadingView = it.findViewById(R.id.pixelLoadingView)
            loadingView?.setRetryClickListener(
                CollectionClickListener(this, 1)
            )
            refreshLayout = it.findViewById(R.id.refreshLayout)
            refreshLayout!!.let { refreshLayout ->
                refreshLayout.setEnableRefresh(false)
                refreshLayout.setEnableLoadMore(true)
                // Load-more requests the page at pageIndex, which CollectionListUpdater advances
                // after each page that arrives, so each pull fetches the next 20 items.
                refreshLayout.setOnLoadMoreListener { loadList() }
            }
            // Fetches the first page as soon as the view exists. Pull-to-refresh is off, so pages
            // only advance through load-more.
            loadList()
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageDeletedFinishEvent(event: PixelImageDeletedFinishEvent) {
        adapter?.updateCollectionForImage(event.pixelImage)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageSaveFinishEvent(event: PixelImageSaveFinishEvent) {
        // Only a save that completes an image can change a collection's finished count, so
        // unfinished saves are ignored.
        if (!event.pixelImage.isFillFinish) {
            return
        }
        adapter?.updateCollectionForImage(event.pixelImage)
    }

    companion object {
        const val INITIAL_PAGE: Int = 0
    }
}
