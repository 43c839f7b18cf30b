/*
 * Shows the daily discovery feed as a paged grid that is built in onCreateView and filled from the
 * API twenty items per page through load-more. Thumbnails take one column each and every other row
 * the full width, and an item decoration spaces thumbnails by their column within a section.
 * Results come back on the main thread through DailyResultHandler, which holds this fragment.
 * EventBus events, registered in onCreate and unregistered in onDestroy, patch saved or deleted
 * images in place and rerun the visible-item tracking, which also reruns on resume after a stop.
 */
package com.bradalix.pixel.business.discover.daily

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.common.http.PixelApiFactory
import com.bradalix.pixel.common.model.event.PixelImageDeletedFinishEvent
import com.bradalix.pixel.common.model.event.PixelImageSaveFinishEvent
import com.bradalix.pixel.common.model.event.PixelImageThumbnailLoadFinishEvent
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.ui.BaseFragment
import com.bradalix.pixel.common.widget.FindCompletelyVisibleScrollListener
import com.bradalix.pixel.common.widget.LottieLoadingView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import daily.CategoryResponseConsumer
import daily.DailyDataHolder
import daily.DailyResultHandler
import daily.ErrorResponseConsumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.rxjava3.schedulers.Schedulers
import app.media.AppUtils

class DailyFragment : BaseFragment() {
    companion object {
        /**
         * Page index of the first request; page n asks for offset n * 20.
         */
        const val INITIAL_PAGE = 0
    }

    private var rootView: ViewGroup? = null
    /**
     * Created in onCreateView; the span lookup and the decoration dereference it and read its
     * items.
     */
    var adapter: DailyAdapter? = null
    private var recyclerView: RecyclerView? = null
    var loadingView: LottieLoadingView? = null
    var refreshLayout: SmartRefreshLayout? = null
    /**
     * Next page to request; the retry button sets it back to INITIAL_PAGE.
     */
    var page = INITIAL_PAGE
    private var scrollListener: FindCompletelyVisibleScrollListener? = null
    /**
     * Set in onStop and cleared in onResume only once the scroll listener is idle.
     */
    private var wasStopped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stays registered for the whole fragment lifetime; the handlers check for a missing
        // adapter or listener before use.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent, so the root's layout_ attributes are not resolved against a
        // container.
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_daily, null) as ViewGroup
        rootView?.let {
            adapter = DailyAdapter()
            recyclerView = it.findViewById(R.id.recycler_view)
            val isLargeScreen = AppUtils.isLargeScreen(this.requireContext())
            // Three columns on large screens, two otherwise; the decoration below uses the same
            // count.
            val spanCount = if (isLargeScreen) 3 else 2
            val manager = GridLayoutManager(context, spanCount)
            // Only thumbnails take a single span; titles and the card fill a whole row.
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (adapter!!.getItemViewType(position) == VIEW_TYPE_IMAGE) {
                        1
                    } else {
                        manager.spanCount
                    }
                }
            }
            val backButton = it.findViewById<View>(R.id.image_view)
            backButton.setOnClickListener { activity?.finish() }
            // On tablets the back button's top margin is halved with integer division, e.g. 25px
            // becomes 12px.
            if (AppUtils.isTablet(requireActivity())) {
                val layoutParams = backButton.layoutParams as RelativeLayout.LayoutParams
                layoutParams.topMargin /= 2
                backButton.layoutParams = layoutParams
            }

            // 10.5dp in pixels, e.g. 21 at density 2; large screens use 1.7 times this at outer
            // edges (35) and half of that on each side of a middle cell (17).
            val itemDistance = (10.5f * App.appContext!!.resources.displayMetrics.density).toInt()

            // Tracks fully visible items under the "discovery" tag; the thumbnail event and
            // onResume ask it to check again.
            scrollListener = FindCompletelyVisibleScrollListener(recyclerView!!, "discovery")
            recyclerView?.addOnScrollListener(scrollListener!!)
            recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Only thumbnails get offsets; titles and the card keep zero.
                    val position = parent.getChildAdapterPosition(view)
                    if (adapter!!.getItemViewType(position) == VIEW_TYPE_IMAGE) {
                        // The column is found from the number of images since the section title
                        var i = position
                        // The count includes this item, so it is the 1-based index within its
                        // section: with items [card, title, img, img, img], positions 2, 3 and 4
                        // count 1, 2 and 3.
                        var titleCount = 0
                        while (i > -1) {
                            if (adapter!!.items[i] is String) {
                                break
                            }
                            titleCount++
                            i--
                        }
                        val pixelCount = if (isLargeScreen) 3 else 2
                        // Remainder 1 marks the first column, which gets the outer left gap; with
                        // two columns position 4 above (count 3) is in the first column again.
                        if (titleCount % pixelCount == 1) {
                            outRect.left =
                                if (isLargeScreen) (itemDistance * 1.7f).toInt() else itemDistance
                        } else {
                            // Recounts the same run of images to test for the last column.
                            titleCount = 0
                            i = position
                            while (i > -1) {
                                if (adapter!!.items[i] is String) {
                                    break
                                }
                                titleCount++
                                i--
                            }
                            // Remainder 0 marks the last column, which gets the outer right gap;
                            // any other remainder, possible only with three columns, is the middle
                            // cell with half gaps on both sides.
                            if (titleCount % (if (isLargeScreen) 3 else 2) == 0) {
                                outRect.right =
                                    if (isLargeScreen) (itemDistance * 1.7f).toInt() else itemDistance
                            } else {
                                outRect.left = (itemDistance * 1.7f / 2).toInt()
                                outRect.right = (itemDistance * 1.7f / 2).toInt()
                            }
                        }
                        // Only large screens add a gap below each row.
                        if (isLargeScreen) {
                            outRect.bottom = (itemDistance * 1.7f / 2).toInt()
                        }
                    }
                }
            })
            recyclerView?.layoutManager = manager
            recyclerView?.adapter = adapter
            loadingView = it.findViewById(R.id.loading_view)
            loadingView?.setRetryClickListener {
                // Retry starts again from the first page; load-more asks for the page after the
                // last one shown (DailyResultHandler advances it).
                page = INITIAL_PAGE
                loadDailyDetails()
            }
            refreshLayout = it.findViewById(R.id.refresh_layout)
            // Pull-to-refresh is off, so paging happens only through load-more.
            refreshLayout!!.setEnableRefresh(false)
            refreshLayout!!.setEnableLoadMore(true)
            refreshLayout!!.setOnLoadMoreListener {
                loadDailyDetails()
            }
            // The first page is requested as soon as the view is built.
            loadDailyDetails()
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Requests 20 items at offset page * 20, e.g. page 2 asks for items 40 to 59; the fetch runs
     * on the io scheduler, results arrive on the main thread, and the subscription is kept in
     * viewDisposables.
     */
    fun loadDailyDetails() {
        val dailyCategory = DailyDataHolder.dataList
        // Copied locally so the consumer keeps the page this request was made for even if the
        // field changes before the response arrives.
        val page = page
        val dailyResultHandler = DailyResultHandler(this)
        PixelApiFactory.getApi().getDailyDetails(20, page * 20)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(CategoryResponseConsumer(page, dailyResultHandler), ErrorResponseConsumer(
            dailyResultHandler
        ))
            ?.let { viewDisposables.add(it) }
    }

    /**
     * Finds the first PixelImage with the deleted image's id, resets it in place and redraws only
     * that row; with no match the list is left untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageDeletedFinishEvent(pixelImageDeletedFinishEvent: PixelImageDeletedFinishEvent) {
        adapter?.let {
            val deletedImage = pixelImageDeletedFinishEvent.pixelImage
            var position = -1
            for (itemIndex in adapter!!.items.indices) {
                val item = adapter!!.items[itemIndex]
                if (item is PixelImage) {
                    val image = item
                    if (image.id == deletedImage.id) {
                        image.resetForDelete()
                        position = itemIndex
                        break
                    }
                }
            }
            if (position >= 0) {
                adapter!!.notifyItemChanged(position)
            }
        }
    }

    /**
     * Same search as the delete handler, but copyFrom updates the listed instance instead of
     * replacing it, so the list entry and the row's tag stay the same object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageSaveFinishEvent(pixelImageSaveFinishEvent: PixelImageSaveFinishEvent) {
        adapter?.let {
            val imageSaved = pixelImageSaveFinishEvent.pixelImage
            var position = -1
            for (itemIndex in adapter!!.items.indices) {
                val item = adapter!!.items[itemIndex]
                if (item is PixelImage) {
                    val image = item
                    if (image.id == imageSaved.id) {
                        image.copyFrom(imageSaved)
                        position = itemIndex
                        break
                    }
                }
            }
            if (position >= 0) {
                adapter!!.notifyItemChanged(position)
            }
        }
    }

    /**
     * Reruns the visible-item check when a thumbnail finishes loading, but only while the list is
     * not scrolling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageThumbnailLoadFinishEvent(pixelImageThumbnailLoadFinishEvent: PixelImageThumbnailLoadFinishEvent) {
        scrollListener?.let {
            if (it.isIdle) {
                it.triggerFindCompletelyVisibleView()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // After a stop the shown state is reset and visible items are checked again; if the list
        // is still scrolling, the flag stays set for the next resume.
        if (wasStopped) {
            scrollListener?.let {
                if (it.isIdle) {
                    it.resetShowState()
                    it.triggerFindCompletelyVisibleView()
                    wasStopped = false
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Read by onResume to decide whether visible items must be checked again.
        wasStopped = true
    }

}
