/*
 * Lists either the unfinished images or the finished ones from a shared UnfinishedImages store;
 * which one is chosen by a type passed in the arguments. Loading queues a callback in
 * pendingBindings and starts a background load only when none is already running. EventBus events
 * for deleted or saved images edit the shared lists in place, post the new counts, and reset the
 * adapter from page 0. For the local type only, a scroll listener is reset and triggered when tab
 * 3 and page 1 are showing. The bus registration in onCreate is paired with the unregistration in
 * onDestroy.
 */
package com.bradalix.pixel.business.me

import io.reactivex.rxjava3.schedulers.Schedulers

import app.ui2.ImageListCallback
import app.ui2.ImageListLoader
import app.ui2.LastEditTipObserver
import app.ui2.UnfinishedImages

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bradalix.pixel.R
import com.bradalix.pixel.business.main.MainActivity
import com.bradalix.pixel.common.model.event.MainTabChangedEvent
import com.bradalix.pixel.common.model.event.MeImageCountChangedEvent
import com.bradalix.pixel.common.model.event.PixelImageDeletedFinishEvent
import com.bradalix.pixel.common.model.event.PixelImageSaveFinishEvent
import com.bradalix.pixel.common.model.event.PixelImageThumbnailLoadFinishEvent
import com.bradalix.pixel.common.ui.BaseFragment
import com.bradalix.pixel.common.widget.FindCompletelyVisibleScrollListener
import com.bradalix.pixel.common.widget.LottieLoadingView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.core.Observable

class MeItemFragment : BaseFragment() {

    companion object {
        const val PARAMS_TYPE = "PARAMS_TYPE"
        /**
         * Values for the PARAMS_TYPE argument: local shows unfinishedImages and cloud shows
         * finishedImages.
         */
        const val PARAMS_TYPE_LOCAL = 1
        const val PARAMS_TYPE_CLOUD = 2

        private const val defaultTab = 0
    }

    private var rootView: ViewGroup? = null
    private var recyclerView: RecyclerView? = null
    var itemAdapter: MeItemAdapter? = null
    var loadingView: LottieLoadingView? = null
    private var scrollListener: FindCompletelyVisibleScrollListener? = null

    /**
     * Starts as local and is overwritten from the arguments in onCreate.
     */
    var paramsType = PARAMS_TYPE_LOCAL

    /**
     * Every call queues a callback for this fragment, but only a call that finds refreshing false
     * starts a load, so calls made close together share one load.
     */
    fun loadImages() {
        UnfinishedImages.pendingBindings.add(ImageListCallback(this))
        if (!UnfinishedImages.refreshing) {
            UnfinishedImages.refreshing = true
            // The single empty-string item only triggers ImageListLoader on the io scheduler; the
            // result is observed on the main thread.
            Observable.just("").subscribeOn(Schedulers.io())
                .map(ImageListLoader)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LastEditTipObserver(true))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An arguments bundle is required, because a missing one makes this expression null and
        // the !! throws; MePagerAdapter always supplies one.
        paramsType = arguments?.getInt(PARAMS_TYPE, PARAMS_TYPE_LOCAL)!!
        // Because the fragment stays registered until onDestroy, events still arrive after its
        // view is gone; the handlers reach the adapter through null-safe calls.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_image_list, null, false) as ViewGroup
        rootView?.apply {
            itemAdapter = MeItemAdapter()
            recyclerView = findViewById(R.id.fil_rv_image)
            val screenLayout = requireContext().resources.configuration.screenLayout
            // Uses 2 columns below the large size class and 3 at large or above, the same
            // threshold as the adapter's isLargeScreen.
            val spanCount = if ((screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) 2 else 3
            val manager = GridLayoutManager(this@MeItemFragment.context, spanCount)
            // Pixel images (view type 9000) take one cell, anything else spans the full row
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // For example, with 3 columns the 9002 placeholder returns 3 and fills the row,
                // while each image returns 1.
                override fun getSpanSize(position: Int): Int = if (itemAdapter!!.getItemViewType(position) != 9000) manager.spanCount else 1
            }
            recyclerView?.layoutManager = manager
            recyclerView?.adapter = itemAdapter
            // Only the local list gets a scroll listener, so the scrollListener?. calls elsewhere
            // do nothing for the cloud type.
            if (paramsType == PARAMS_TYPE_LOCAL) {
                scrollListener = FindCompletelyVisibleScrollListener(recyclerView!!, "me")
                recyclerView?.addOnScrollListener(scrollListener!!)
            }
            loadingView = findViewById(R.id.fil_lv_loading)
            loadingView?.setRetryClickListener {
            }
            // A load is queued each time the view is created.
            loadImages()
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTabChangedEvent(event: MainTabChangedEvent) {
        // tab 3 is the one hosting this page
        if (event.tab == 3 && paramsType == PARAMS_TYPE_LOCAL && MeFragment.selectedPage == 1) {
            // The show state is reset before triggering, so views that are already visible are
            // looked up again.
            scrollListener?.resetShowState()
            scrollListener?.triggerFindCompletelyVisibleView()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageDeletedFinishEvent(event: PixelImageDeletedFinishEvent) {
        // Images with isCreate set are ignored by this list.
        if (event.pixelImage.isCreate) return
        val unfinishedImages = UnfinishedImages.unfinishedImages
        val pi = event.pixelImage
        // The image is removed from both shared lists, whichever one this fragment shows, and
        // every live instance runs this handler.
        unfinishedImages.remove(pi)
        val finishedImages = UnfinishedImages.finishedImages
        finishedImages.remove(pi)
        EventBus.getDefault().post(MeImageCountChangedEvent(unfinishedImages.size, finishedImages.size))
        val arr = if (paramsType == PARAMS_TYPE_LOCAL) unfinishedImages else finishedImages
        // Page 0 replaces the adapter contents, and an emptied list turns into the single
        // placeholder row.
        itemAdapter?.setItems(0, arr)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageSaveFinishEvent(event: PixelImageSaveFinishEvent) {
        if (event.pixelImage.isCreate) return
        // True only for the local, unfinished-image list.
        val revealDraw = paramsType == PARAMS_TYPE_LOCAL
        val pi = event.pixelImage
        val unfinishedImages = UnfinishedImages.unfinishedImages
        val finishedImages = UnfinishedImages.finishedImages
        // For a filled image, the local fragment drops it from unfinished and the cloud fragment
        // moves it to the front of finished. For an unfilled image, only the local fragment acts,
        // moving it to the front of unfinished. Each list is therefore edited by the fragment that
        // shows it.
        if (pi.isFillFinish) {
            if (revealDraw) {
                unfinishedImages.remove(pi)
            } else {
                finishedImages.remove(pi)
                finishedImages.add(0, pi)
            }
        } else {
            if (revealDraw) {
                unfinishedImages.remove(pi)
                unfinishedImages.add(0, pi)
                UnfinishedImages.saveLastEdited(pi, false)
            }
        }
        // The counts are posted after the edits, so they reflect the new list sizes.
        EventBus.getDefault().post(MeImageCountChangedEvent(unfinishedImages.size, finishedImages.size))
        val arr = if (paramsType == PARAMS_TYPE_LOCAL) unfinishedImages else finishedImages
        itemAdapter?.setItems(0, arr)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageThumbnailLoadFinishEvent(event: PixelImageThumbnailLoadFinishEvent) {
        if (MainActivity.currentTab == 3 && paramsType == PARAMS_TYPE_LOCAL && MeFragment.selectedPage == 1) {
            // Only triggers while scrolling is idle, so thumbnails that finish loading mid-scroll
            // do not cause a lookup.
            if (scrollListener?.isIdle == true) scrollListener?.triggerFindCompletelyVisibleView()
        }
    }

    override fun onResume() {
        super.onResume()
        // Uses the same conditions as the tab-change handler, applied again when the fragment
        // resumes.
        if (MainActivity.currentTab == 3 && paramsType == PARAMS_TYPE_LOCAL && MeFragment.selectedPage == 1) {
            scrollListener?.resetShowState()
            scrollListener?.triggerFindCompletelyVisibleView()
        }
    }

    override fun onVisible() {
        // Same reset-then-trigger as onResume, run when BaseFragment reports the fragment visible.
        if (MainActivity.currentTab == 3 && MeFragment.selectedPage == 1 && paramsType == PARAMS_TYPE_LOCAL) {
            scrollListener?.resetShowState()
            scrollListener?.triggerFindCompletelyVisibleView()
        }
    }
}
