/*
 * Shows one collection passed in the fragment arguments as JSON and fills a CollectionAdapter with
 * its images, fetched from the API 40 at a time. onCreate parses the collection. onCreateView
 * builds a two-column grid, binds the header with no images, sets up the buy bar and starts the
 * first loadDetails. Later pages are fetched through the load-more listener, which bumps page
 * before loading, and results go to CollectionDetailsCallback. EventBus handlers, registered from
 * onCreate until onDestroy, patch adapter items in place after buy, save, delete, VIP and
 * thumbnail events. onStop and onResume together re-run the detection of completely visible cells.
 */
package com.bradalix.pixel.business.discover.collection

import io.reactivex.rxjava3.schedulers.Schedulers
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import collection.CollectionClickListener
import collection.CollectionDetailsCallback
import collection.CollectionDetailsSubscriber
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.common.http.PixelApiFactory
import com.bradalix.pixel.common.model.discover.DiscoverCollection
import com.bradalix.pixel.common.model.event.BuyImageFinishEvent
import com.bradalix.pixel.common.model.event.PixelImageDeletedFinishEvent
import com.bradalix.pixel.common.model.event.PixelImageSaveFinishEvent
import com.bradalix.pixel.common.model.event.PixelImageThumbnailLoadFinishEvent
import com.bradalix.pixel.common.model.event.VIPStateChangedEvent
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.ui.BaseFragment
import com.bradalix.pixel.common.widget.FindCompletelyVisibleScrollListener
import com.bradalix.pixel.common.widget.LottieLoadingView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.media.AppUtils
import app.media.JsonHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Owns the views, the adapter and the paging state for one collection's detail screen.
 */
class CollectionFragment : BaseFragment() {

    var rootView: ViewGroup? = null
    var recyclerView: RecyclerView? = null
    var refreshLayout: SmartRefreshLayout? = null
    var buyBar: LinearLayout? = null
    var priceText: TextView? = null
    var adapter: CollectionAdapter? = null
    var loadingView: LottieLoadingView? = null
    /**
     * Zero-based page index; loadDetails turns it into an offset of page * 40.
     */
    var page: Int = INITIAL_PAGE_INDEX

    var collection: DiscoverCollection? = null
    var visibleScrollListener: FindCompletelyVisibleScrollListener? = null

    /**
     * Set in onStop and cleared in onResume only once visibility detection has re-run.
     */
    var wasStopped: Boolean = false

    companion object {
        const val INITIAL_PAGE_INDEX: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events can arrive before onCreateView
        // creates the adapter; the handlers use adapter?. for that reason.
        EventBus.getDefault().register(this)
        arguments?.let { bundle ->
            val collectionString = bundle.getString("params_extra")!!
            collection = JsonHelper.gson.fromJson(collectionString, DiscoverCollection::class.java)
            // When parsing yields no collection, the host activity is finished and onCreateView
            // returns no view.
            if (collection == null) {
                activity?.finish()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (collection == null) return null
        rootView = LayoutInflater.from(context).inflate(R.layout.view_collection_details, null, false) as ViewGroup

        rootView?.let { root ->
            root.setBackgroundColor(Color.parseColor(collection!!.color))

            //back
            val backButton = root.findViewById<View>(R.id.back_button)
            backButton.setOnClickListener(CollectionClickListener(this, 0))
            val mActivity = requireActivity()
            // On tablets the back button's top margin is halved with integer division, so 25 px
            // becomes 12.
            if (AppUtils.isTablet(mActivity)) {
                var layoutParams = backButton.layoutParams as RelativeLayout.LayoutParams
                layoutParams.topMargin = layoutParams.topMargin / 2
                backButton.layoutParams = layoutParams
            }

            //recyclerView
            adapter = CollectionAdapter()
            recyclerView = root.findViewById(R.id.recycler_view)
            val context = requireContext()
            val large: Boolean = AppUtils.isLargeScreen(context)
            // 10.5 dp converted to pixels and truncated; at density 3.0 this is 31 px.
            val margin = (
                    10.5f * App.instance!!.resources.displayMetrics.density
                    ).toInt()
            recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Only image cells get insets. The header fills position 0 alone, so odd
                    // positions sit in the left column and get a left inset, and even positions in
                    // the right column get a right inset. This spaces both outer edges, using 62
                    // px instead of 31 on large screens at density 3.0.
                    val position = parent.getChildAdapterPosition(view)
                    val viewType = adapter!!.getItemViewType(position)
                    if (viewType == 9001) {
                        if (position % 2 != 0) {
                            outRect.left = if (large) (margin * 2f).toInt() else margin
                        } else {
                            outRect.right = if (large) (margin * 2f).toInt() else margin
                        }
                    }
                }
            })
            if (large) {
                var layoutParams = backButton.layoutParams as RelativeLayout.LayoutParams
                layoutParams.leftMargin = root.context.resources.getDimension(R.dimen.spacing_size_33).toInt()
                backButton.layoutParams = layoutParams
            }
            visibleScrollListener = FindCompletelyVisibleScrollListener(recyclerView!!, "collection")
            recyclerView?.addOnScrollListener(visibleScrollListener!!)

            val manager = GridLayoutManager(context, 2)
            // Image cells take one of the two spans, while the header and footer take the full
            // row.
            val gridSpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = adapter!!.getItemViewType(position)
                    return if (viewType == 9001) {
                        1
                    } else {
                        manager.spanCount
                    }
                }
            }
            manager.spanSizeLookup = gridSpanSizeLookup
            recyclerView?.layoutManager = manager
            recyclerView?.adapter = adapter

            //loading
            loadingView = root.findViewById(R.id.loading_view)
            loadingView?.setRetryClickListener(
                CollectionClickListener(this, 1)
            )

            //refresh
            refreshLayout = root.findViewById(R.id.refresh_layout)
            // Pull-to-refresh and load-more both start disabled, so the listener only runs once
            // load-more is switched on; page is incremented before loadDetails so the request asks
            // for the next offset.
            refreshLayout!!.apply {
                setEnableRefresh(false)
                setEnableLoadMore(false)
                setOnLoadMoreListener {
                    page++
                    loadDetails()
                }
            }

            // Binds the header with an empty image list so it shows before the first response;
            // with no images, no footer is added.
            adapter?.bindCollection(collection!!, mutableListOf(), page)

            //buy
            buyBar = root.findViewById(R.id.buy_bar)
            priceText = root.findViewById(R.id.price_text)
            val buyButton = root.findViewById<View>(R.id.buy_button)
            // The back, retry and buy views share one listener class and are told apart by the
            // codes 0, 1 and 2.
            buyButton!!.setOnClickListener(CollectionClickListener(this, 2))
            updateBuyBar()

            loadDetails()
        }

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // 40 items per page
    fun loadDetails() {
        val id = collection!!.id!!
        val callback = CollectionDetailsCallback(this)
        // Requests 40 items at offset page * 40, so page 2 starts at item 80. The work runs on the
        // IO scheduler and results are delivered on the main thread, with success and error
        // wrapped in subscribers tagged 0 and 1. If getApi yields no observable, nothing is
        // requested.
        PixelApiFactory.getApi().getCollectionDetails(id, 40, page * 40)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                CollectionDetailsSubscriber(callback, 0),
                CollectionDetailsSubscriber(callback, 1)
            )
            ?.let { viewDisposables.add(it) }
    }

    fun updateBuyBar() {
        // The bar shows only for a collection that needs buying and is not yet bought, but the
        // price text is set either way.
        buyBar!!.visibility = if (collection!!.isNeedBuy && !collection!!.isBuyFinished) View.VISIBLE else View.GONE
        priceText!!.text = collection!!.getPrice().toString()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuyImageFinishEvent(event: BuyImageFinishEvent?) {
        // Rebinds every row so purchased images redraw, then refreshes the buy bar for the
        // collection's state.
        adapter?.notifyDataSetChanged()
        updateBuyBar()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageSaveFinishEvent(event: PixelImageSaveFinishEvent) {
        val pixelImage = event.pixelImage
        // Images with isCreate set are ignored, and only the first item with a matching id is
        // updated in place before that single row is redrawn.
        if (pixelImage.isCreate) return

        adapter?.let {
            var imagePosition = -1
            for (index in 0 until it.items.size) {
                val item = it.items[index]
                if (item is PixelImage && item.id == pixelImage.id) {
                    item.copyFrom(pixelImage)
                    imagePosition = index
                    break
                }
            }
            if (imagePosition >= 0) {
                it.notifyItemChanged(imagePosition)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageDeletedFinishEvent(event: PixelImageDeletedFinishEvent) {
        val pixelImage = event.pixelImage
        // Same lookup as the save handler, except the matching item is reset with resetForDelete
        // rather than copied from the event.
        if (pixelImage.isCreate) return

        adapter?.let {
            var imagePosition = -1
            for (index in 0 until it.items.size) {
                val item = it.items[index]
                if (item is PixelImage && item.id == pixelImage.id) {
                    item.resetForDelete()
                    imagePosition = index
                    break
                }
            }
            if (imagePosition >= 0) {
                it.notifyItemChanged(imagePosition)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVIPStateChangedEvent(event: VIPStateChangedEvent?) {
        // A VIP change rebinds every row, since each image cell is redrawn on bind.
        adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageThumbnailLoadFinishEvent(event: PixelImageThumbnailLoadFinishEvent) {
        adapter?.let {
            // Re-runs the visibility check only when the list has entries and scrolling is idle,
            // so newly loaded thumbnails can count as completely visible.
            if (it.items.size != 0 && visibleScrollListener != null && visibleScrollListener!!.isIdle) {
                visibleScrollListener?.triggerFindCompletelyVisibleView()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //re-detect completely visible views after the fragment was stopped
        if (wasStopped) {
            visibleScrollListener?.let {
                // If the list is still scrolling, the flag stays set and the next onResume tries
                // again.
                if (it.isIdle) {
                    visibleScrollListener?.resetShowState()
                    visibleScrollListener?.triggerFindCompletelyVisibleView()
                    wasStopped = false
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }

}
