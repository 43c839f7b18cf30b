/*
 * Shows one collection's detail screen. It parses an ActiveItem from the fragment arguments and
 * builds a two-column grid with a full-width header row above the images. The grid is filled from
 * CollectionRewards' cache, or from a load whose callback receives this fragment. loadActiveItem
 * runs only after onCreateView has built the adapter, action view and loading view, because
 * bindActiveItem dereferences them. The fragment stays registered on EventBus from onCreate to
 * onDestroy, and its handlers rebind single image cells and rerun the scroll listener's visibility
 * check.
 */
package com.bradalix.pixel.business.discover.active

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.active.ActiveDetailsClickListener
import app.active.ActiveLoadCallback
import app.active.CollectionRewards
import app.media.AppUtils
import app.media.JsonHelper
import app.media.MainThread
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.active.ActiveItem
import com.bradalix.pixel.common.model.active.ActiveItemImage
import com.bradalix.pixel.common.model.event.ActiveImageFlipEvent
import com.bradalix.pixel.common.model.event.PixelImageDeletedFinishEvent
import com.bradalix.pixel.common.model.event.PixelImageSaveFinishEvent
import com.bradalix.pixel.common.ui.BaseFragment
import com.bradalix.pixel.common.widget.FindCompletelyVisibleScrollListener
import com.bradalix.pixel.common.widget.LottieLoadingView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ActiveDetailsFragment : BaseFragment() {
    private var rootView: ViewGroup? = null

    private var recyclerView: RecyclerView? = null
    private var adapter: ActiveDetailsAdapter? = null

    var loadingView: LottieLoadingView? = null
    var actionView: View? = null

    var activeItem: ActiveItem? = null
    /**
     * Read from "params_extra2", defaulting to false, and passed unchanged to
     * loadCollectionDetails.
     */
    private var extraFlag = false

    var scrollListener: FindCompletelyVisibleScrollListener? = null
    /**
     * Set in onStop and cleared in onResume only after the visibility check has been rerun.
     */
    private var wasStopped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)

        arguments?.let {
            // getString must return a value here or the !! throws; a parse that yields null
            // finishes the activity, and onCreateView then returns null.
            val json = it.getString("params_extra")!!
            activeItem = JsonHelper.gson.fromJson(json, ActiveItem::class.java)
            extraFlag = it.getBoolean("params_extra2", false)
            if (activeItem == null) {
                activity?.finish()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (activeItem == null) return null
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_active_details, null, false) as ViewGroup
        rootView?.let { root ->
            root.setBackgroundColor(Color.parseColor(activeItem!!.color))

            val backView = root.findViewById<View>(R.id.btn_back_top)
            // One listener type serves three views, told apart by the second argument: back button
            // 0, action view 1, retry 2.
            backView.setOnClickListener(ActiveDetailsClickListener(this, 0))
            if (AppUtils.isTablet(requireActivity())) {
                val layoutParams = backView.layoutParams as RelativeLayout.LayoutParams
                // On tablets the back button's top margin is halved; the cast requires its parent
                // to be a RelativeLayout.
                layoutParams.topMargin /= 2
                backView.layoutParams = layoutParams
            }

            actionView = root.findViewById(R.id.tv_action)
            actionView!!.setOnClickListener(ActiveDetailsClickListener(this, 1))

            adapter = ActiveDetailsAdapter()

            recyclerView = root.findViewById(R.id.rv_active_details)
            // 10.5 dp in pixels, truncated: at density 3.0 this is 31.5, giving 31 px.
            val space = (10.5f * App.context!!.resources.displayMetrics.density).toInt()
            recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val position = parent.getChildAdapterPosition(view)
                    if (adapter!!.getItemViewType(position) == 9001) {
                        // The full-width header sits at position 0, so position 1 starts the left
                        // column and gets a left inset, while position 2 is in the right column
                        // and gets a right inset. This parity holds only while exactly one
                        // full-width entry precedes the images.
                        if (position % 2 != 0) outRect.left = space else outRect.right = space
                    }
                }
            })
            scrollListener = FindCompletelyVisibleScrollListener(recyclerView!!, "active")
            recyclerView?.addOnScrollListener(scrollListener!!)

            val layoutManager = GridLayoutManager(context, 2)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // image cells take one column, everything else the full row
                override fun getSpanSize(position: Int) =
                    if (adapter!!.getItemViewType(position) == 9001) {
                        1
                    } else {
                        // Non-image entries span all 2 columns.
                        layoutManager.spanCount
                    }
            }
            recyclerView?.setLayoutManager(layoutManager)
            recyclerView?.setAdapter(adapter)


            loadingView = root.findViewById(R.id.loading_active_details)
            loadingView?.setRetryClickListener(ActiveDetailsClickListener(this, 2))
            loadActiveItem()
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun loadActiveItem() {
        try {
            val id = activeItem!!.id
            // activeItem is overwritten with the cache entry, so it is null until a load fills it.
            // The id is captured first for the load call. Any exception is printed, and the screen
            // is left as it was.
            val item = CollectionRewards.activeItemCache[id] as ActiveItem?
            activeItem = item
            if (item == null) {
                CollectionRewards.loadCollectionDetails(ActiveLoadCallback(this, id), id, extraFlag)
            } else {
                bindActiveItem()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With no item, the loading view switches to its retry layout instead of binding.
     */
    fun bindActiveItem() {
        val item = activeItem
        if (item != null) {
            item.run {
                if (CollectionRewards.isRewardCollected(id)) {
                    // The action view is hidden once the reward for this id is collected.
                    actionView!!.visibility = View.GONE
                } else {
                    actionView!!.visibility = View.VISIBLE
                }

                loadingView?.visibility = View.GONE
                adapter?.let {
                    val imageList = this.imageList
                    // Without an image list, the loading view is still hidden, but the grid keeps
                    // its old entries.
                    if (imageList != null) {
                        it.activeItem = this

                        val color = Color.parseColor(this.color)
                        // Placeholder is the collection color at alpha 200 of 255; "#FF8800" gives
                        // argb(200, 255, 136, 0).
                        it.placeholderDrawable = ColorDrawable(Color.argb(200, Color.red(color), Color.green(color), Color.blue(color)))

                        it.items.run {
                            clear()
                            // header entry placed before the images
                            add(9000)
                            addAll(imageList)
                        }
                        it.notifyDataSetChanged()
                    }
                }

                // The visibility check is rerun 300 ms later on the main thread, after the adapter
                // has been told its data changed.
                MainThread.postDelayedOnMainThread(Runnable {
                    scrollListener?.triggerFindCompletelyVisibleView()
                }, 300)
            }
        } else {
            loadingView?.showRetryLayout()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageSaveFinishEvent(event: PixelImageSaveFinishEvent) {
        // Images flagged isCreate are ignored. Otherwise, only the first cell whose
        // ActiveItemImage id matches is rebound.
        if (event.pixelImage.isCreate) return
        adapter?.run {
            val pixelImage = event.pixelImage
            var focusPosition = -1
            for (i in 0 until items.size) {
                val activeImageItem = items[i]
                if (activeImageItem is ActiveItemImage && activeImageItem.id == pixelImage.id) {
                    focusPosition = i
                    break
                }
            }
            if (focusPosition >= 0) {
                notifyItemChanged(focusPosition)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageDeletedFinishEvent(event: PixelImageDeletedFinishEvent) {
        // Mirrors the save handler: it finds the first matching image cell by id and rebinds only
        // that position.
        if (event.pixelImage.isCreate) return
        adapter?.run {
            val pixelImage = event.pixelImage
            var focusPosition = -1
            for (i in 0 until items.size) {
                val activeImageItem = items[i]
                if (activeImageItem is ActiveItemImage && activeImageItem.id == pixelImage.id) {
                    focusPosition = i
                    break
                }
            }
            if (focusPosition >= 0) {
                notifyItemChanged(focusPosition)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActiveImageFlipEvent(event: ActiveImageFlipEvent) {
        scrollListener?.apply {
            // The visibility check reruns only while the list is not scrolling.
            if (isIdle) {
                triggerFindCompletelyVisibleView()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }

    override fun onResume() {
        super.onResume()
        // Only after a real stop, and with the list idle, is the show state reset so that visible
        // cells are evaluated again.
        if (wasStopped && scrollListener?.isIdle == true) {
            scrollListener?.resetShowState()
            scrollListener?.triggerFindCompletelyVisibleView()
            wasStopped = false

        }
    }

}
