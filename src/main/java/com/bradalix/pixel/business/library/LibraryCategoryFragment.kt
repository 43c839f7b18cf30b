/*
 * Shows one library category as a grid of images and keeps that grid in step with app-wide events.
 * onCreate reads the category id and key from the arguments and registers with EventBus, and
 * onDestroy unregisters. onCreateView builds the grid, the loading view and the load-more layout,
 * then calls loadCategoryData. That method either builds the first page of the default category
 * from the cached library response or hands the id and page to a CategoryPageLoader with a
 * CategoryLoadCallback. Main-thread event handlers then patch the adapter's item lists in place,
 * and the scroll listener is reset and triggered whenever this category becomes the one on screen.
 */
package com.bradalix.pixel.business.library

import app.dispatch.WindowHelper

import app.list.CategoryLoadCallback
import app.list.CategoryMapFunction
import app.list.CategoryPageLoader

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.business.main.MainActivity
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.dialog.BonusDialog
import com.bradalix.pixel.common.model.active.ActiveItem
import com.bradalix.pixel.common.model.event.HideCompleteEvent
import com.bradalix.pixel.common.model.event.MainTabChangedEvent
import com.bradalix.pixel.common.model.event.PixelImageDeletedFinishEvent
import com.bradalix.pixel.common.model.event.PixelImageSaveFinishEvent
import com.bradalix.pixel.common.model.event.PixelImageThumbnailLoadFinishEvent
import com.bradalix.pixel.common.model.event.ReceiveBonusImageEvent
import com.bradalix.pixel.common.model.event.VIPStateChangedEvent
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.response.CategoryDetailsResponse
import com.bradalix.pixel.common.model.time.TimestampManager
import com.bradalix.pixel.common.ui.BaseFragment
import com.bradalix.pixel.common.widget.FindCompletelyVisibleScrollListener
import com.bradalix.pixel.common.widget.LottieLoadingView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import app.media.MainThread

import app.active.CollectionRewards
import app.active.TickConsumer

import io.reactivex.rxjava3.schedulers.Schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.core.Observable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.ThreadMode

class LibraryCategoryFragment : BaseFragment() {
    var rootView: ViewGroup? = null

    var recyclerView: RecyclerView? = null

    var categoryKey: String? = null
    var categoryId: String? = null

    var adapter: LibraryCategoryAdapter? = null

    var loadingView: LottieLoadingView? = null
    var refreshLayout: SmartRefreshLayout? = null

    /**
     * Page index read by loadCategoryData: 0 takes the first-page paths, and any other value goes
     * straight to loader.load. No code in this class assigns it.
     */
    var page = 0

    var scrollListener: FindCompletelyVisibleScrollListener? = null

    // Three columns on large screens, two otherwise
    val spanCount = if ((App.instance!!.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK)
            >= Configuration.SCREENLAYOUT_SIZE_LARGE) 3 else 2

    /**
     * Acts only in the BONUS category. It takes the image held in
     * BonusDialog.waitInsertBonusImage, marks it as a bonus and inserts it at adapter position 1,
     * so position 0 keeps its item. It then clears the field so the same image is not inserted
     * twice. With a null adapter the image is still marked and the field cleared, so this list
     * never gets it.
     */
    fun insertBonusImage() {
        if (categoryId != "BONUS") return
        if (BonusDialog.waitInsertBonusImage != null) {
            BonusDialog.waitInsertBonusImage!!.markToBonusImage()
            adapter?.let {
                it.items.add(1, BonusDialog.waitInsertBonusImage!!)
                it.notifyItemInserted(1)
            }
            BonusDialog.waitInsertBonusImage = null
        }
    }

    /**
     * Requires categoryId to be set by onCreate. Results reach the CategoryLoadCallback built
     * here, whichever path runs.
     */
    fun loadCategoryData() {
        val categoryId = this.categoryId!!
        val page = this.page
        val callback = CategoryLoadCallback(this)
        // The first page of the default category is built from the cached library response
        if ("" == categoryId && page == 0) {
            val library = WindowHelper.library
            if (library != null) {
                // removeNotSupportImage and tryLoadLocalData run on the response before its
                // imageList is copied, so the list sees their changes.
                val response = CategoryDetailsResponse(library.imageList)
                response.removeNotSupportImage()
                response.tryLoadLocalData()
                val list = ArrayList<Any>()
                // Picks the item placed before the images. A fixed ActiveItem is used when the
                // first install is version code 49 or later, server time is known and
                // secondsUntilExpiry is positive. Otherwise the first entry of the library's
                // collectionEvent is used, and otherwise there is none.
                val activeItem: ActiveItem? = if (AppSetting.firstInstallVersionCode >= 49
                        && TimestampManager.isHaveServerTime
                        && CollectionRewards.secondsUntilExpiry > 0
                ) {
                    ActiveItem("6577b4c5429bb7b90312594c", "", "",
                            "https://cdn.example/event/6365a834791dc52e469894f94f206720.png", "#7B465B",
                            "", "", true, CollectionRewards.secondsUntilExpiry, null)
                } else if (library.collectionEvent != null && library.collectionEvent!!.isNotEmpty()) {
                    library.collectionEvent!![0]
                } else {
                    null
                }
                if (activeItem != null) {
                    // Pin the event at the top and restart its countdown
                    list.add(activeItem)
                    // The previous interval is disposed first, so a rebuilt first page, for
                    // example after a retry, leaves one one-second ticker feeding TickConsumer,
                    // seeded from the item's closeIn.
                    CollectionRewards.countdownDisposable?.dispose()
                    CollectionRewards.closeIn = activeItem.closeIn
                    CollectionRewards.countdownDisposable = Observable.interval(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                            .subscribe(TickConsumer)
                }
                list.addAll(response.imageList)
                // Posted rather than called directly, so the callback runs on the main thread
                // after this method has returned.
                MainThread.postOnMainThread { callback.onLoadSuccess(list, response) }
                return
            }
        }
        // Reached for named categories, for pages after 0, or when the cached library is null.
        val loader = CategoryPageLoader(categoryId, page, callback)
        // Later pages load on the calling thread. Page 0 runs CategoryMapFunction with the loader
        // on the io scheduler, then observes on the main thread with an empty subscriber.
        if (page != 0) {
            loader.load(ArrayList(), true, false)
        } else {
            Observable.just("")
                    .subscribeOn(Schedulers.io())
                    .map(CategoryMapFunction(categoryId, loader))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key yields "", which loadCategoryData and onCreateView treat as the default
        // category.
        categoryId = arguments?.getString(PARAMS_CATEGORY_ID, "")
        categoryKey = arguments?.getString(PARAMS_CATEGORY_KEY, "")
        // Registration lasts until onDestroy, so events can arrive while no view exists; the
        // handlers check adapter and scrollListener for null.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_library_category, null, false) as ViewGroup
        rootView?.let {
            recyclerView = it.findViewById(R.id.recycler_view)

            val layoutManager = GridLayoutManager(context, spanCount)
            // View types 9001 and 9002 take one column. Every other type spans all spanCount
            // columns; with spanCount 3 such an item fills a whole row.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(i: Int): Int {
                    val viewType = adapter!!.getItemViewType(i)
                    return if (viewType == 9001 || viewType == 9002) 1 else layoutManager.spanCount
                }
            }
            if (recyclerView != null) {
                recyclerView!!.layoutManager = layoutManager
            }

            val maxAdPlacerSettings: MaxAdPlacerSettings
            if (recyclerView != null) {
                adapter = LibraryCategoryAdapter(categoryKey)
                maxAdPlacerSettings = MaxAdPlacerSettings("YOUR_MAX_AD_UNIT_ID")
                if ("" == categoryId) {
                    val batchInfo = WindowHelper.library
                    if (batchInfo != null) {
                        if (AppSetting.firstInstallVersionCode >= 49
                                && TimestampManager.isHaveServerTime
                                && CollectionRewards.secondsUntilExpiry > 0
                        ) {
                            maxAdPlacerSettings.addFixedPosition(1 + spanCount * 3)
                        } else if (batchInfo.collectionEvent != null && batchInfo.collectionEvent!!.isNotEmpty()) {
                            maxAdPlacerSettings.addFixedPosition(1 + spanCount * 3)
                        } else {
                            maxAdPlacerSettings.addFixedPosition(spanCount * 3)
                        }
                    }
                }
                maxAdPlacerSettings.setRepeatingInterval(1 + spanCount * 3)
                recyclerView!!.adapter = adapter!!
            }

            // Tagged "library" with the category key. onResume, onVisible and tab changes reset it
            // and trigger its search for completely visible items.
            scrollListener = FindCompletelyVisibleScrollListener(recyclerView!!, "library", categoryKey)
            if (recyclerView != null) {
                recyclerView!!.addOnScrollListener(scrollListener!!)
            }

            loadingView = it.findViewById(R.id.loading_view)
            if (loadingView != null) {
                // Retry shows the progress layout again and reloads the current page.
                loadingView!!.setRetryClickListener(View.OnClickListener {
                    loadingView!!.visibility = View.VISIBLE
                    loadingView!!.showProgressLayout()
                    loadCategoryData()
                })
            }

            refreshLayout = it.findViewById(R.id.refresh_layout)
            // Pull-to-refresh is off; only load-more calls loadCategoryData again.
            refreshLayout!!.setEnableRefresh(false)
            refreshLayout!!.setEnableLoadMore(true)
            refreshLayout!!.setOnLoadMoreListener {
                loadCategoryData()
            }

            // The initial load runs after every view field above is assigned.
            loadCategoryData()
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Rebuilds the adapter's lists when the hide-complete setting changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideCompleteEvent(event: HideCompleteEvent) {
        if (adapter != null) {
            adapter!!.refreshItems()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTabChangedEvent(event: MainTabChangedEvent) {
        // On tab 0 only the category currently selected in LibraryFragment re-runs its visibility
        // check; any other tab clears the show state.
        if (event.tab == 0) {
            if (LibraryFragment.currentCategoryId == categoryId) onVisible()
        } else {
            if (scrollListener != null) scrollListener!!.resetShowState()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageDeletedFinishEvent(event: PixelImageDeletedFinishEvent) {
        // Created images are ignored, and the BONUS list also ignores non-bonus images.
        if (event.pixelImage.isCreate) return
        if ("BONUS" == categoryId && !event.pixelImage.isBonus) {
            return
        }
        adapter?.let {
            val pixelImage = event.pixelImage
            val isAllItem = AppSetting.isHideComplete
            // With hide-complete on, the search covers allItems and refreshItems rebuilds
            // everything. Otherwise items is searched: the BONUS list removes the row, and other
            // lists only redraw it after resetForDelete. For example, a match at index 4 in BONUS
            // removes row 4.
            val list = if (isAllItem) it.allItems else it.items
            val index = list.indexOfFirst { item -> item is PixelImage && item.id == pixelImage.id }
            if (index >= 0) {
                val image = list[index] as PixelImage
                image.resetForDelete()
                if (isAllItem) {
                    it.refreshItems()
                } else {
                    if ("BONUS" == it.category) {
                        list.removeAt(index)
                        it.notifyItemRemoved(index)
                    } else {
                        it.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageSaveFinishEvent(event: PixelImageSaveFinishEvent) {
        if (event.pixelImage.isCreate) return // 自建图片忽略
        if ("BONUS" == categoryId && !event.pixelImage.isBonus) {
            return // Bonus列表中忽略非Bonus的图片
        }
        adapter?.let {
            val image = event.pixelImage
            val items = it.items
            val index = items.indexOfFirst { item -> item is PixelImage && item.id == image.id }
            if (index >= 0) {
                val rImg = items[index] as PixelImage
                rImg.copyFrom(image)
                // A finished image with hide-complete on needs refreshItems to rebuild the list;
                // in every other case only its row is redrawn.
                if (AppSetting.isHideComplete && rImg.isFillFinish) {
                    it.refreshItems()
                } else {
                    it.notifyItemChanged(index)
                }
            } else {
                // An image not already listed is inserted at position 1, and only in the BONUS
                // list.
                if ("BONUS" == it.category) {
                    items.add(1, image)
                    it.notifyItemInserted(1)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageThumbnailLoadFinishEvent(event: PixelImageThumbnailLoadFinishEvent) {
        // Runs only while tab 0 shows this category and scrolling is idle, so newly loaded
        // thumbnails can be picked up by the visibility search.
        if (MainActivity.currentTab == 0
                && LibraryFragment.currentCategoryId == categoryId
        ) {
            if (scrollListener != null && scrollListener!!.isIdle) {
                if (scrollListener != null) scrollListener!!.triggerFindCompletelyVisibleView()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveBonusImageEvent(event: ReceiveBonusImageEvent) {
        // The size check keeps items.add(1, ...) in range, since inserting at 1 needs at least one
        // existing item.
        if (adapter != null && adapter!!.items.size >= 1) {
            insertBonusImage()
        }
    }

    override fun onResume() {
        super.onResume()
        // Same condition as the thumbnail handler; resets the show state and then searches again.
        if (MainActivity.currentTab == 0
                && LibraryFragment.currentCategoryId == categoryId
        ) {
            if (scrollListener != null) scrollListener!!.resetShowState()
            if (scrollListener != null) scrollListener!!.triggerFindCompletelyVisibleView()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVIPStateChangedEvent(event: VIPStateChangedEvent?) {
        if (adapter != null) {
            // A VIP change redraws every row.
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun onVisible() {
        // Called by the tab handler and presumably by BaseFragment. It clears the show state
        // before searching, so visible items are found anew.
        if (scrollListener != null) scrollListener!!.resetShowState()
        if (scrollListener != null) scrollListener!!.triggerFindCompletelyVisibleView()
    }

    companion object {
        /**
         * Argument keys also used by LibraryCategoryPagerAdapter when it builds each fragment.
         */
        const val PARAMS_CATEGORY_ID = "PARAMS_CATEGORY_ID"
        const val PARAMS_CATEGORY_KEY = "PARAMS_CATEGORY_KEY"
    }
}
