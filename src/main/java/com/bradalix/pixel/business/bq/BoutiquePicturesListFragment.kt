/*
 * Hosts the paged boutique image grid. onCreateView inflates the layout, sets up a
 * GridLayoutManager and a BoutiquePicturesItemAdapter, and loads the first page. Later pages are
 * requested by the load-more gesture through loadData. Both the result and the error of that
 * request reach a ListResultHandler through RewardResultHandler. Between onCreateView and
 * onDestroyView the fragment listens on EventBus: it updates matching rows in place when an image
 * is saved or deleted, and it finishes the activity when an image is opened for editing.
 */
package com.bradalix.pixel.business.bq

import io.reactivex.rxjava3.schedulers.Schedulers
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.AppUtils
import app.reward.ListFragmentClickListener
import app.reward.ListResultHandler
import app.reward.RewardResultHandler
import com.bradalix.pixel.R
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.http.PixelApiFactory
import com.bradalix.pixel.common.model.event.BoutiqueIntoEditEvent
import com.bradalix.pixel.common.model.event.PixelImageDeletedFinishEvent
import com.bradalix.pixel.common.model.event.PixelImageSaveFinishEvent
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.ui.BaseFragment
import com.bradalix.pixel.common.widget.LottieLoadingView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus

class BoutiquePicturesListFragment : BaseFragment() {

    var rootView: ViewGroup? = null

    var recyclerView: RecyclerView? = null

    var adapter: BoutiquePicturesItemAdapter? = null

    var loadingView: LottieLoadingView? = null

    /**
     * Zero-based page index; loadData turns it into an offset of page * 20.
     */
    var page = firstPage

    var refreshLayout: SmartRefreshLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View? {
        // Pairs with the unregister in onDestroyView; only between the two do the @Subscribe
        // methods below receive events.
        EventBus.getDefault().register(this)

        rootView= LayoutInflater.from(
            context
        ).inflate(R.layout.fragment_boutique_pictures_list, null, false) as ViewGroup

        rootView?.apply {
            val activity = requireActivity()

            // On tablets the header's top margin is halved with integer division, so 48 px becomes
            // 24 and 25 becomes 12.
            if (AppUtils.isTablet(activity)) {
                val headView = findViewById<RelativeLayout>(R.id.head_view_container)
                val lp = headView.layoutParams as RelativeLayout.LayoutParams
                lp.topMargin = lp.topMargin / 2
                headView.layoutParams = lp
            }

            adapter = BoutiquePicturesItemAdapter()
            recyclerView=findViewById(R.id.recyclerView)
            loadingView=findViewById(R.id.loadingView)
            refreshLayout=findViewById(R.id.refreshLayout)

            // Large screens get a third column; all other screens use two.
            var spanCount = 2
            if (AppUtils.isLargeScreen(requireContext())){
                spanCount = 3
            }
            val layoutManager = GridLayoutManager(this@BoutiquePicturesListFragment.context, spanCount)
            // The integer tells the shared listener class which control fired: 0 for the back
            // button here and 1 for the retry action below.
            findViewById<View>(R.id.back).setOnClickListener(
                ListFragmentClickListener(this@BoutiquePicturesListFragment, 0))

            recyclerView?.layoutManager = layoutManager
            recyclerView?.adapter = adapter

            loadingView?.setRetryClickListener(
                ListFragmentClickListener(this@BoutiquePicturesListFragment, 1))

            // Pull-to-refresh is off and only loading further pages is enabled.
            refreshLayout!!.setEnableRefresh(false)

            refreshLayout!!.setEnableLoadMore(true)

            refreshLayout!!.setOnLoadMoreListener {
                // Requests the next page, which ListResultHandler advances on each loaded page, and
                // ends the load-more indicator after a 2000 ms delay.
                loadData()
                refreshLayout?.finishLoadMore(2000)
            }

            // The first request uses the initial page value, firstPage.
            loadData()
            Analyze.sendEvent("boutique", "action", "list_show")
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    fun loadData(){
        // One handler receives both the result and the error of the request
        val callback = ListResultHandler(this)
        // Asks for 20 items at offset page * 20, so page 2 requests items 40 to 59. The request
        // runs on the IO scheduler and its results are delivered on the main thread.
        PixelApiFactory.getApi().getLotteryImageList(20,
                page* 20)?.subscribeOn(
                Schedulers.io())?.observeOn(
                AndroidSchedulers.mainThread())?.subscribe(
                RewardResultHandler(
                    callback, 0
                ),
                RewardResultHandler(
                    callback, 1
                )
            )
    }

    /**
     * Runs on the main thread, so the adapter can be notified directly. The saved state is copied
     * into the first item with the same id, and only that row is redrawn; if no item matches,
     * nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageSaveFinishEvent(event: PixelImageSaveFinishEvent) {
        adapter?.apply {
            val resultPixelImage: PixelImage = event.pixelImage
            var itemPosition = -1
            for (index in items.indices) {
                val item = items[index]
                if (item is PixelImage && item.id == resultPixelImage.id) {
                    item.copyFrom(resultPixelImage)
                    itemPosition = index
                    break
                }
            }

            if (itemPosition>=0) {
                notifyItemChanged(itemPosition)
            }
        }
    }

    /**
     * Uses the same id lookup as the save handler, but clears the matching item with
     * resetForDelete instead of copying new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageDeletedFinishEvent(event: PixelImageDeletedFinishEvent) {
        adapter?.apply {
            val resultPixelImage: PixelImage = event.pixelImage
            var itemPosition = -1
            for (index in items.indices) {
                val item = items[index]
                if (item is PixelImage && item.id == resultPixelImage.id) {
                    item.resetForDelete()
                    itemPosition = index
                    break
                }
            }

            if (itemPosition>=0) {
                notifyItemChanged(itemPosition)
            }
        }
    }

    /**
     * Any BoutiqueIntoEditEvent closes the host activity, including the one the adapter posts just
     * before starting the editor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBoutiqueIntoEditEvent(event: BoutiqueIntoEditEvent) {
        requireActivity().finish()
    }

    companion object {
        const val firstPage=0
    }

}
