/*
 * Shows one family scene: a zoomable map with each point's image drawn over it, a horizontal list
 * of the scene's points, and a progress bar of finished images. onCreateView registers with
 * EventBus, wires the views and loads the current scene from FamilyDataManager into the map and
 * the adapter, and onDestroyView unregisters. Main-thread event handlers react to point taps,
 * image saves and deletes, rewards and thumbnail loads. They update FamilyDataManager, refresh the
 * adapter, redraw the map and recount progress. When every image is finished, updateProgress plays
 * the finish animation, shows the complete dialog and unlocks the next scene.
 */
package com.bradalix.pixel.business.family.details

import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.common.ActivityNavigation
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.model.event.FamilyClickedPointEvent
import com.bradalix.pixel.common.model.event.FamilyPointImageChangedEvent
import com.bradalix.pixel.common.model.event.FamilyRewardedEvent
import com.bradalix.pixel.common.model.event.FamilyUnlockNewSceneEvent
import com.bradalix.pixel.common.model.event.PixelImageDeletedFinishEvent
import com.bradalix.pixel.common.model.event.PixelImageSaveFinishEvent
import com.bradalix.pixel.common.model.event.PixelImageThumbnailLoadFinishEvent
import com.bradalix.pixel.common.ui.BaseFragment
import com.bradalix.pixel.common.widget.FindCompletelyVisibleScrollListener
import dialog.FamilyCompleteDialog
import dialog.PointImageChooserDialog
import app.family.FamilyDataManager
import listener.FragmentClickListener
import listener.MapClickCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import discoverlist.ImagePurchaser
import zoom.ZoomAnimator

class FamilyDetailsFragment : BaseFragment() {
    companion object {
        /**
         * Shared by all instances. It is true from onCreateView until onDestroyView, so other code
         * can check whether a details screen is up.
         */
        var isShowing: Boolean = false
    }

    private var rootView: ViewGroup? = null
    private var mapView: FamilyMapView? = null
    private var overlayImage: ImageView? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: FamilyDetailsAdapter? = null
    var containerLayout: RelativeLayout? = null
    var animator: ViewPropertyAnimator? = null

    private var scrollListener: FindCompletelyVisibleScrollListener? = null
    private var progressBar: ProgressBar? = null
    private var progressText: TextView? = null
    private var rewardIcon: ImageView? = null

    /**
     * Makes the map's finish animation play once per fragment instance. The complete dialog and
     * the scene unlock still run on every updateProgress call while the scene is complete.
     */
    private var finishHandled = false
    /**
     * Set in onStop and consumed in onResume, so the visible-item check reruns once after the
     * screen comes back.
     */
    private var scrollPending = false
    private var isFirstShow = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this)

        isShowing = true
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.fragment_family_detail, null, false) as ViewGroup
        mapView = rootView!!.findViewById(R.id.map_view)
        overlayImage = rootView!!.findViewById(R.id.overlay_image)

        rootView!!.findViewById<View>(R.id.action_back).setOnClickListener(FragmentClickListener(this, 0))
        rootView!!.findViewById<View>(R.id.btn_open_nav).setOnClickListener(FragmentClickListener(this, 1))
        containerLayout = rootView!!.findViewById(R.id.container_layout)
        // FamilyMapView runs this callback from notifyDrawFinished, after each finished draw.
        mapView!!.setClickCallback(MapClickCallback(this, 0))
        recyclerView = rootView!!.findViewById(R.id.recycler_view)
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = FamilyDetailsAdapter()
        recyclerView?.adapter = adapter

        // Also used to read the scroll idle state in the thumbnail handler and in onResume.
        scrollListener = FindCompletelyVisibleScrollListener(this.recyclerView!!, "family")
        recyclerView?.addOnScrollListener(scrollListener!!)

        // The scene is read once here. The map keeps this instance even if the current scene
        // changes later.
        val scene = FamilyDataManager.getCurrentScene()
        mapView!!.setScene(scene)
        adapter!!.refreshPoints()

        // If the scene is already complete on entry, this call already shows the complete dialog
        // and tries the unlock.
        updateProgress()

        Analyze.sendEvent("family_enter", "imageId", FamilyDataManager.getCurrentScene().id)

        return rootView
    }

    /**
     * 更新进度条
     */
    private fun updateProgress() {
        // The views are looked up lazily on the first call. That needs rootView, so this must not
        // run before onCreateView.
        if (progressBar == null) {
            progressBar = rootView!!.findViewById(R.id.progress_bar)
            progressText = rootView!!.findViewById(R.id.progress_text)
            rewardIcon = rootView!!.findViewById(R.id.reward_icon)
        }

        val scene = FamilyDataManager.getCurrentScene()
        val finishPointNum = scene.finishImageCount
        val totalPointNum = scene.totalImageCount
        progressBar?.max = totalPointNum
        progressBar?.setProgress(finishPointNum)
        // Pads the text with spaces; for example, 3 of 10 finished gives " 3/10 ".
        progressText?.text = " $finishPointNum/$totalPointNum "

        // Equal counts mean complete; for example, 10/10. A scene with 0 of 0 images also counts
        // as complete.
        if (finishPointNum == totalPointNum) {
            if (!finishHandled) {
                finishHandled = true
                mapView?.animateFinish(null)
            }

            // This is outside the finishHandled guard, so the dialog appears on every call while
            // complete, such as from onVisible or a reward event.
            FamilyCompleteDialog.showCompleteDialog(requireActivity(), null)

            // Unlocks the scene after the current one. For example, current position 2 in a list
            // of 4 unlocks index 3, and nothing happens at the last scene. Any exception, such as
            // a null familyData hitting !!, is only printed, so the reward icon below is still
            // updated.
            try {
                val family = FamilyDataManager.familyData
                val nextPos = FamilyDataManager.curScenePosition + 1
                if (nextPos < family!!.sceneList.size) {
                    val newScene = family.sceneList[nextPos]
                    FamilyDataManager.unlockScene(newScene)
                    EventBus.getDefault().post(FamilyUnlockNewSceneEvent())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Refreshed on every call, so a FamilyRewardedEvent switches the gift icon once the reward
        // is received.
        if (rewardIcon != null) {
            rewardIcon!!.setImageResource(
                if (FamilyDataManager.getCurrentScene().isReceiveReward) R.drawable.icon_gift
                else R.drawable.icon_gift_mask
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isShowing = false
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFamilyClickedPopEvent(event: FamilyClickedPointEvent) {
        // Events without a point are ignored entirely, with no navigation and no zoom.
        val point = event.point ?: return
        val count = point.imageCount
        // With several images, a point holding one list entry buys that image unless it is already
        // filled, and otherwise a chooser opens. A single image opens directly. Counts of 0 or
        // less skip straight to the zoom.
        if (count > 1) {
            val context = requireActivity()
            if (point.imageList!!.size == 1) {
                val image = point.getPixelImageByPosition((0))
                if (!image.isFillFinish) {
                    ImagePurchaser.purchase(context, image)
                }
            } else {
                PointImageChooserDialog(context, point).show()
            }
        } else if (count == 1) {
            ActivityNavigation.startForPixelImage(
                requireActivity(),
                point.checkedPixelImage, "family"
            )
        }
        val mapView = this.mapView
        if (mapView != null) {
            // Zooms in less for bigger points. For example, zoom 12 and an 80x40 point give 12 -
            // 80/40 = 10. The result never goes below minZoom.
            var targetScale = mapView.zoomLevel - point.w.coerceAtLeast(point.h) * 1.0f / 40
            if (targetScale < mapView.minZoom()) {
                targetScale = mapView.minZoom()
            }
            // The centre of the point's rectangle in map units; for example, x=100 and w=80 give
            // 140.
            val centerX = point.x * 1.0f + point.w / 2f
            val centerY = point.y * 1.0f + point.h / 2f
            val hintAnimator: ZoomAnimator = mapView.buildAnimator(PointF(centerX, centerY), targetScale)
            hintAnimator.duration = 700L
            // The 700 ms zoom cannot be cut short by user gestures.
            hintAnimator.interruptible = false
            hintAnimator.start()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFamilyPointImageChangedEvent(event: FamilyPointImageChangedEvent) {
        mapView?.invalidate()
        adapter?.let {
            val scenePoint = event.scenePoint
            var position = -1
            // Scans the whole list without breaking, so the last point with a matching id is the
            // one redrawn.
            for (i in 0 until it.points.size) {
                if (it.points[i].id == scenePoint.id) {
                    position = i
                }
            }
            if (position >= 0) {
                it.notifyItemChanged(position)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFamilyRewardedEvent(event: FamilyRewardedEvent) {
        updateProgress()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageDeletedFinishEvent(event: PixelImageDeletedFinishEvent) {
        // Created images are skipped; only scene images are handled here.
        if (event.pixelImage.isCreate) {
            return
        }
        // When the data manager accepts the reset, the adapter's own copies of that image are
        // reset too. The break only leaves the inner loop, so every point is scanned. Any match
        // triggers a full refreshPoints rather than a single-item update.
        val success = FamilyDataManager.resetImageForDelete(event.pixelImage)
        if (success) {
            if (adapter != null) {
                var position = -1
                for (i in 0 until adapter!!.points.size) {
                    val imageList = adapter!!.points[i].imageList
                    for (scenePointImage in imageList!!) {
                        val tmpImage = scenePointImage.pixelImage!!
                        if (tmpImage.id == event.pixelImage.id) {
                            tmpImage.resetForDelete()
                            position = i
                            break
                        }
                    }
                }
                if (position >= 0) {
                    adapter!!.refreshPoints()
                }
            }
            // Point bitmaps change after a reset, so the map is redrawn and progress is recounted.
            mapView?.invalidate()
            updateProgress()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageSaveFinishEvent(event: PixelImageSaveFinishEvent) {
        if (event.pixelImage.isCreate) {
            return
        }
        val success = FamilyDataManager.updateImage(event.pixelImage)
        if (success) {
            if (adapter != null) {
                var position = -1
                for (i in adapter!!.points.indices) {
                    val imageList = adapter!!.points[i].imageList
                    for (scenePointImage in imageList!!) {
                        val tmpImage = scenePointImage.pixelImage!!
                        if (tmpImage.id == event.pixelImage.id) {
                            // Keeps the adapter's copy in step with the saved image before the
                            // list is refreshed.
                            tmpImage.copyFrom(event.pixelImage)
                            position = i
                            break
                        }
                    }
                }
                if (position >= 0) {
                    adapter!!.refreshPoints()
                }
            }
            updateProgress()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageThumbnailLoadFinishEvent(event: PixelImageThumbnailLoadFinishEvent) {
        // Reruns the visible-item check only when the list has items and scrolling is idle.
        if (adapter != null && adapter!!.points.size != 0 && scrollListener != null && scrollListener!!.isIdle) {
            scrollListener!!.triggerFindCompletelyVisibleView()
        }
    }

    override fun onResume() {
        super.onResume()
        // If scrolling is not idle, scrollPending stays true and the check is retried on a later
        // resume.
        if (scrollPending && scrollListener != null && scrollListener!!.isIdle) {
            scrollListener!!.resetShowState()
            scrollListener!!.triggerFindCompletelyVisibleView()
            scrollPending = false
        }
    }

    override fun onStop() {
        super.onStop()
        scrollPending = true
    }

    /**
     * Recounts progress each time the fragment becomes visible again.
     */
    override fun onVisible() {
        super.onVisible()
        updateProgress()
    }
}
