/*
 * Shows one discover collection as a header, a two-column image grid and a buy bar, with the
 * collection read as JSON from the fragment arguments. onCreate registers the fragment on the
 * default EventBus and parses the collection. onCreateView builds the views and, when a collection
 * was parsed, calls updateBuyState and then loadDetails. loadDetails fills the grid either from
 * DiscoverStore's category cache or from the API, and both paths deliver to a JigsawListUpdater.
 * Main-thread event handlers patch adapter rows, and onStop/onResume share pendingRefresh so the
 * visibility listener rechecks visible items when the screen returns.
 */
package com.bradalix.pixel.business.discover.jigsaw

import io.reactivex.rxjava3.schedulers.Schedulers

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.cache.CategoryImagesObserver
import app.cache.CategoryLoadFunction
import app.cache.CategoryResponseConsumer
import app.cache.DiscoverStore
import app.cache.EmptyListOnErrorConsumer
import app.cache.JigsawFragmentClickListener
import app.cache.JigsawListUpdater
import app.media.AppUtils
import app.media.ImageUtils
import app.media.JsonHelper

import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.common.http.PixelApiFactory
import com.bradalix.pixel.common.model.discover.DiscoverCollection
import com.bradalix.pixel.common.model.event.BuyImageFinishEvent
import com.bradalix.pixel.common.model.event.PixelImageDeletedFinishEvent
import com.bradalix.pixel.common.model.event.PixelImageSaveFinishEvent
import com.bradalix.pixel.common.model.event.PixelImageThumbnailLoadFinishEvent
import com.bradalix.pixel.common.model.event.VIPStateChangedEvent
import com.bradalix.pixel.common.model.glide.GlideApp
import com.bradalix.pixel.common.model.glide.GlideRequests
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.ui.BaseFragment
import com.bradalix.pixel.common.widget.FindCompletelyVisibleScrollListener
import com.bradalix.pixel.common.widget.LottieLoadingView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.core.Observable

class JigsawFragment : BaseFragment() {

    // Cached collections are loaded locally, others are fetched from the API
    fun loadDetails() {
        // Throws if collection or its id is null; onCreateView only calls this after checking that
        // collection is set.
        val collection = this.collection!!
        val collectionId = collection.id!!
        val categoryCache = DiscoverStore.categoryCache
        val updater: JigsawListUpdater = JigsawListUpdater(this)
        if(categoryCache.get(collectionId) != null) {
            // Emits a single item so that CategoryLoadFunction runs on the io scheduler and
            // CategoryImagesObserver receives its result on the main thread.
            Observable
                .just("")
                .subscribeOn(Schedulers.io())
                .map(CategoryLoadFunction(collectionId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    CategoryImagesObserver(updater, collectionId)
                )
        } else {
            // Failures go to the second consumer, so a failed request still reaches the updater
            // instead of being thrown.
            // The view's only request: a new load drops the one before it.
            viewDisposables.clear()
            // Every step is a safe call, so if getJigsawDetails returns null nothing is
            // subscribed, no disposable is stored and the updater is never reached.
            PixelApiFactory.getApi().getJigsawDetails(collectionId, 20, 0)
                ?.subscribeOn(Schedulers.io())?.
                observeOn(AndroidSchedulers.mainThread())?.
                subscribe(
                    CategoryResponseConsumer(updater, collectionId),
                    EmptyListOnErrorConsumer(updater)
                )
                ?.let { viewDisposables.add(it) }
        }
    }

    /**
     * Set in onCreateView, together with the view fields below; all of them stay null until the
     * view is built.
     */
    var rootView: ViewGroup? = null
    var recyclerView: RecyclerView? = null
    var buyLayout: LinearLayout? = null
    var priceView: TextView? = null
    var placeholderView: View? = null
    var adapter: JigsawAdapter? = null
    var loadingView: LottieLoadingView? = null
    var collection: DiscoverCollection? = null
    var visibilityListener: FindCompletelyVisibleScrollListener? = null
    /**
     * Set to true by onStop and cleared by onResume only after a recheck has run; if the listener
     * is missing or scrolling, it stays true until a later resume.
     */
    var pendingRefresh = false

    /**
     * Needs buyLayout, priceView and collection to be set, so it can only run after onCreateView
     * has found the views. The price text is written even when the bar is hidden.
     */
    fun updateBuyState() {
        buyLayout!!.setVisibility(if (collection!!.isNeedBuy && !collection!!.isBuyFinished) View.VISIBLE else View.GONE)
        priceView!!.setText(collection!!.getPrice().toString())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuyImageFinishEvent(buyImageFinishEvent: BuyImageFinishEvent?) {
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
        updateBuyState()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Paired with the unregister in onDestroy, so handlers can fire at any point between these
        // two lifecycle calls.
        EventBus.getDefault().register(this)
        val arguments = getArguments()
        if (arguments != null) {
            // getString(...)!! throws if the "params_extra" key is absent. Gson returns null for
            // empty input, and that case reaches the finish below.
            collection = JsonHelper.gson.fromJson(arguments.getString(
                "params_extra")!!, DiscoverCollection::class.java)
            if (collection == null) {
                if (getActivity() != null) {
                    // Only asks the host activity to finish; the fragment carries on, and
                    // onCreateView then skips the header and the load because collection is null.
                    getActivity()!!.finish()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View? {
        // Inflated with no parent and attachToRoot false, so the container argument is unused and
        // the layout root gets no parent-based layout params.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.viewpoint_jigsaw, null as ViewGroup?, false
        ) as ViewGroup
        if (rootView != null) {
            placeholderView = rootView!!.findViewById(R.id.placeholder)
            placeholderView!!.setVisibility(View.GONE)
            val collection: DiscoverCollection? = this.collection
            if (collection != null) {
                val coverImageView: ImageView = rootView!!.findViewById(R.id.topIV)
                val titleText: TextView = rootView!!.findViewById(R.id.titleTV)
                val countText: TextView = rootView!!.findViewById(R.id.imgCountTV)
                val subTitleView: TextView = rootView!!.findViewById(R.id.subTitleTV)
                val v: View = rootView!!.findViewById(R.id.bottomBgView)
                val glideRequests: GlideRequests = GlideApp.with(requireActivity())
                // cover!! and, below, color!! throw if the collection lacks these fields.
                glideRequests.load(collection.cover!!).into(coverImageView)
                v.setBackground(
                    ImageUtils.createGradientDrawable(collection.color!!)
                )
                titleText.setText(collection.name)
                if (TextUtils.isEmpty(collection.desc)) {
                    subTitleView.setVisibility(View.GONE)
                } else {
                    subTitleView.setText(collection.desc)
                    subTitleView.setVisibility(View.VISIBLE)
                }
                // The count comes from the id list in the arguments, not from the images that are
                // loaded later.
                countText.setText(collection.imageIds!!.size.toString())
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so color must be in a form it accepts, such as "#RRGGBB".
                rootView!!.setBackgroundColor(Color.parseColor(collection.color))
                val backBtn = rootView!!.findViewById<View>(R.id.button_back)
                // Back, retry and buy share JigsawFragmentClickListener, told apart by the codes
                // 2, 0 and 1.
                backBtn.setOnClickListener(
                    JigsawFragmentClickListener(2, this)
                )
                val activity: FragmentActivity = requireActivity()
                if (AppUtils.isTablet(activity)) {
                    val layoutParams: RelativeLayout.LayoutParams = backBtn.getLayoutParams() as RelativeLayout.LayoutParams
                    // Integer division halves the margin on tablets, for example 48px becomes 24px
                    // and 25px becomes 12px.
                    layoutParams.topMargin = layoutParams.topMargin / 2
                    backBtn.setLayoutParams(layoutParams)
                }
            }
            adapter = JigsawAdapter()
            recyclerView = rootView!!.findViewById<RecyclerView>(R.id.recycler_view)
            // Converts 6dp to pixels; at density 3.0 this gives 18px, and half spacing is 9px.
            val spacing = (6f * App.context!!.resources.displayMetrics.density).toInt()
            // Two-column grid: full spacing at the outer edges, half spacing between items
            recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Even positions are the left column and odd positions the right one, which
                    // matches the span count of 2 set below. Example with 6 items at density 3.0:
                    // index 4 gets left 18, right 9 and top 9, and because 4 >= 6 - 2 it also gets
                    // bottom 18.
                    val index = parent.getChildAdapterPosition(view)
                    if (index % 2 == 0) {
                        outRect.left = spacing
                        outRect.right = spacing / 2
                    } else {
                        outRect.left = spacing / 2
                        outRect.right = spacing
                    }
                    if (index <= 1) {
                        outRect.top = spacing
                    } else {
                        outRect.top = spacing / 2
                    }
                    // Reads adapter!!, which is safe to dereference only because the adapter is
                    // assigned before this decoration is added.
                    if (index >= adapter!!.items.size - 2) {
                        outRect.bottom = spacing
                    } else {
                        outRect.bottom = spacing / 2
                    }
                }
            })
            visibilityListener = FindCompletelyVisibleScrollListener(recyclerView!!, "jigsaw")
            recyclerView?.addOnScrollListener(visibilityListener!!)
            // The span count of 2 must stay in step with the parity logic in the item decoration
            // above.
            recyclerView?.setLayoutManager(GridLayoutManager(getContext(), 2))
            recyclerView?.setAdapter(adapter)
            loadingView = rootView!!.findViewById(R.id.loading_view)
            if (loadingView != null) {
                loadingView!!.setRetryClickListener(
                    JigsawFragmentClickListener(0, this)
                )
            }
            buyLayout = rootView!!.findViewById(R.id.buy_layout)
            priceView = rootView!!.findViewById(R.id.text_price)
            rootView!!.findViewById<View>(R.id.button_buy)!!.setOnClickListener(
                JigsawFragmentClickListener(1, this)
            )
            // Without a parsed collection the grid stays empty and no load starts.
            if (this.collection != null) {
                updateBuyState()
                loadDetails()
            }
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageDeletedFinishEvent(event: PixelImageDeletedFinishEvent) {
        if (adapter != null) {
            val image: PixelImage = event.pixelImage
            var changePosition = -1
            for (i in adapter!!.items.indices) {
                val item: PixelImage = adapter!!.items[i] as PixelImage
                if (item.id == image.id) {
                    item.resetForDelete()
                    changePosition = i
                    break
                }
            }
            if (changePosition >= 0) {
                adapter!!.notifyItemChanged(changePosition)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageSaveFinishEvent(event: PixelImageSaveFinishEvent) {
        if (adapter != null) {
            val image: PixelImage = event.pixelImage
            var changePosition = -1
            for (i in adapter!!.items.indices) {
                val item: PixelImage = adapter!!.items[i] as PixelImage
                if (item.id == image.id) {
                    // Copies the saved image's state into the adapter's own object, so the list
                    // keeps its instance while showing the new data.
                    item.copyFrom(image)
                    changePosition = i
                    break
                }
            }
            if (changePosition >= 0) {
                adapter!!.notifyItemChanged(changePosition)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageThumbnailLoadFinishEvent(event: PixelImageThumbnailLoadFinishEvent) {
        // A recheck runs only when there are items and the listener reports that scrolling is
        // idle; in any other case this event is dropped.
        if (adapter != null && adapter!!.items.size != 0 && visibilityListener != null && visibilityListener!!.isIdle) {
            visibilityListener!!.triggerFindCompletelyVisibleView()
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingRefresh && visibilityListener != null && visibilityListener!!.isIdle) {
            // The show state is reset before the trigger, so every completely visible item is
            // found again as if newly shown.
            visibilityListener!!.resetShowState()
            visibilityListener!!.triggerFindCompletelyVisibleView()
            pendingRefresh = false
        }
    }

    override fun onStop() {
        super.onStop()
        pendingRefresh = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVIPStateChangedEvent(event: VIPStateChangedEvent?) {
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
    }

    companion object {
        const val EMPTY_FLAG: Int = 0
    }
}
