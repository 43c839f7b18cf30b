/*
 * Shows the user's own imported and canvas pixel images in a grid and keeps that list in step with
 * EventBus events. onCreateView builds the grid and calls loadGalleryImages. That method registers
 * a callback with PixelUiState and starts a background load only when none is already running.
 * Create, save and delete events edit the adapter's items in place, always leaving the item at
 * index 0 ahead of them, and inserts and deletes also post the new image count. An import event
 * opens the picture selector for the gallery or the camera, and onResult passes the first usable
 * path on to the import screen.
 */
package com.bradalix.pixel.business.create.local

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.badges.ActionObserver

import com.bradalix.pixel.R
import com.bradalix.pixel.business.create.imp.PickImageFragment
import com.bradalix.pixel.business.main.MainActivity
import com.bradalix.pixel.business.me.MeFragment
import com.bradalix.pixel.common.model.event.CreatedPixelImageEvent
import com.bradalix.pixel.common.model.event.ImportPictureEvent
import com.bradalix.pixel.common.model.event.MainTabChangedEvent
import com.bradalix.pixel.common.model.event.MeCreateImageCountChangedEvent
import com.bradalix.pixel.common.model.event.PixelImageDeletedFinishEvent
import com.bradalix.pixel.common.model.event.PixelImageSaveFinishEvent
import com.bradalix.pixel.common.model.event.VIPStateChangedEvent
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.ui.SecondActivity
import com.bradalix.pixel.common.widget.FindCompletelyVisibleScrollListener
import com.bradalix.pixel.common.widget.LottieLoadingView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DensityUtil

import picker.PickImageEngine
import app.pixel.create.PickCropEngine

import app.pixel.ui.PixelUiState
import creation.CreateImagesCallback
import app.pixel.ui.LoadCreateImagesFunction

import io.reactivex.rxjava3.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.core.Observable

/**
 * Create local fragment
 *
 * @constructor Create empty Create local fragment
 */
class CreateLocalFragment : PickImageFragment(){
    private var rootView: ViewGroup? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Public because CreateLocalSpanSizeLookup reads it on every span query with a non-null
     * assertion. It is assigned in onCreateView before the layout manager and adapter are
     * attached.
     */
    var adapter : CreateLocalAdapter?=null
    var loadingView: LottieLoadingView? = null
    /**
     * Stays null until onCreateView runs, so the visibility hooks below do nothing before the view
     * exists.
     */
    private var scrollListener: FindCompletelyVisibleScrollListener? = null

    companion object{
        /**
         * Compared with MeFragment.selectedPage. Only when that page equals this value do the
         * visibility hooks rescan the grid.
         */
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregister in onDestroy. The subscriber methods
        // therefore receive events for the fragment's whole lifetime, including while its view is
        // off screen, and each handler guards with adapter?.let.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without a parent and returned as the fragment's view.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_create_local_list, null, false) as ViewGroup
        rootView?.let {root->
            adapter = CreateLocalAdapter()
            recyclerView = rootView?.findViewById(R.id.rec_content)
            // Masking keeps only the screen-size bits. LARGE and XLARGE devices get 3 columns and
            // all others get 2, so a NORMAL-size phone yields a spanCount of 2.
            val screenLayoutSize = requireContext().resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            val isBigScreen = (screenLayoutSize >= Configuration.SCREENLAYOUT_SIZE_LARGE)
            val spanCount = if (isBigScreen) 3 else 2
            val layoutManager = GridLayoutManager(context, spanCount)
            // Cells of view type 9000 take one column each. Every other view type fills the whole
            // row.
            layoutManager.spanSizeLookup = CreateLocalSpanSizeLookup(this, layoutManager)
            recyclerView?.layoutManager = layoutManager
            recyclerView?.adapter = adapter
            // The non-null assertion relies on rec_content existing in the layout. If findViewById
            // returned null, this line would throw.
            scrollListener = FindCompletelyVisibleScrollListener(recyclerView!!, "create")
            recyclerView?.addOnScrollListener(scrollListener!!)
            loadingView = root.findViewById(R.id.loading_view)
            // Retry runs the same load again. Its loading guard keeps a second background job from
            // starting while one is in flight.
            loadingView?.setRetryClickListener {
                loadGalleryImages()
            }
            loadGalleryImages()
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * On created pixel image event
     *
     * @param created Created pixel image event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreatedPixelImageEvent(created: CreatedPixelImageEvent){
        // Only imported or canvas images belong in this list, and any other created image is
        // ignored. Index 0 is refreshed and the new image is inserted at index 1.
        if (created.pixelImage.isImport || created.pixelImage.isCanvas){
            adapter?.let {
                //let image go to top
                it.notifyItemChanged(0)
                // Index 1 keeps the item at index 0 in front. For example, [x, A, B] becomes [x,
                // new, A, B], and notifyItemInserted(1) animates only that row.
                it.items.add(1, created.pixelImage)
                it.notifyItemInserted(1)
            }
            // The total is recomputed from the adapter after the insert, so listeners receive the
            // updated count.
            adapter?.let { EventBus.getDefault().post(MeCreateImageCountChangedEvent(it.countPixelImages())) }
        }
    }

    override fun onVisible() {
        // This is the same condition that onResume and the tab event use. The listener's shown
        // state is cleared first, and then it is asked to scan for completely visible rows.
        if (MainActivity.currentTab == 3 && MeFragment.selectedPage == DEFAULT_STATE){
            scrollListener?.resetShowState()
            scrollListener?.triggerFindCompletelyVisibleView()
        }
    }

    /**
     * On main tab changed event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTabChangedEvent(e: MainTabChangedEvent){
        // The event carries the newly selected tab. A rescan happens only when that tab is 3 and
        // MeFragment's page is DEFAULT_STATE.
        if (e.tab == 3){
            if (MeFragment.selectedPage == DEFAULT_STATE){
                scrollListener?.resetShowState()
                scrollListener?.triggerFindCompletelyVisibleView()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning to the fragment repeats the same check, so the rescan also happens after the
        // fragment resumes.
        if (MainActivity.currentTab == 3){
            if (MeFragment.selectedPage == DEFAULT_STATE){
                scrollListener?.resetShowState()
                scrollListener?.triggerFindCompletelyVisibleView()
            }
        }
    }

    /**
     * On import picture event
     *
     * @param event Import picture event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImportPictureEvent(event: ImportPictureEvent){
        // Records the source for later: true means gallery and false means camera. onResult passes
        // this value on to the import screen.
        resultReceived = event.isFromGallery
        if (resultReceived){
            //Pick from gallery
            val selectionModel = PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
            // The style objects below are filled in one at a time and then attached to
            // selectorStyle before launch.
            val selectorStyle = PictureSelectorStyle()
            //main style
            val selectMainStyle = SelectMainStyle()
            selectMainStyle.isSelectNumberStyle = true
            selectMainStyle.isPreviewSelectNumberStyle = false
            selectMainStyle.isPreviewDisplaySelectGallery = true
            selectMainStyle.selectBackground = R.drawable.ps_default_num_selector
            selectMainStyle.previewSelectBackground = R.drawable.ps_preview_checkbox_selector
            selectMainStyle.selectNormalBackgroundResources = R.drawable.ps_preview_checked_style
            selectMainStyle.selectNormalTextColor = ContextCompat.getColor(requireContext(), R.color.ps_color_53575e)
            selectMainStyle.setSelectNormalText(2131886840)
            selectMainStyle.adapterPreviewGalleryBackgroundResource = R.drawable.ps_preview_gallery_bg
            selectMainStyle.adapterPreviewGalleryItemSize = DensityUtil.dip2px(context, 52f)
            selectMainStyle.setPreviewSelectText(R.string.ps_select)
            selectMainStyle.previewSelectTextSize = 14
            selectMainStyle.previewSelectTextColor = ContextCompat.getColor(requireContext(), R.color.ps_color_white)
            selectMainStyle.previewSelectMarginRight = DensityUtil.dip2px(context, 6f)
            selectMainStyle.selectBackgroundResources = R.drawable.ps_select_complete_bg
            selectMainStyle.setSelectText(R.string.ps_done_front_num)
            selectMainStyle.selectTextColor = ContextCompat.getColor(requireContext(), R.color.ps_color_white)
            selectMainStyle.mainListBackgroundColor = ContextCompat.getColor(requireContext(), R.color.ps_color_black)
            selectMainStyle.isCompleteSelectRelativeTop = true
            selectMainStyle.isPreviewSelectRelativeBottom = true
            selectMainStyle.isAdapterItemIncludeEdge = false
            //title bar style
            val titleBarStyle = TitleBarStyle()
            titleBarStyle.isHideCancelButton = true
            titleBarStyle.isAlbumTitleRelativeLeft = true
            titleBarStyle.titleAlbumBackgroundResource = R.drawable.ps_album_bg
            titleBarStyle.titleDrawableRightResource = R.drawable.ps_ic_grey_arrow
            titleBarStyle.previewTitleLeftBackResource = R.drawable.ps_ic_black_back
            //bottom bar style
            val bottomNavBarStyle = BottomNavBarStyle()
            bottomNavBarStyle.bottomPreviewNarBarBackgroundColor = ContextCompat.getColor(requireContext(), R.color.ps_color_half_grey)
            bottomNavBarStyle.setBottomPreviewNormalText(R.string.ps_preview)
            bottomNavBarStyle.bottomPreviewNormalTextColor = ContextCompat.getColor(requireContext(), R.color.ps_color_9b)
            bottomNavBarStyle.setBottomPreviewNormalTextSize(16)
            bottomNavBarStyle.isCompleteCountTips = false
            bottomNavBarStyle.setBottomPreviewSelectText(R.string.ps_preview_num)
            bottomNavBarStyle.bottomPreviewSelectTextColor = ContextCompat.getColor(requireContext(), R.color.ps_color_white)
            //combine the styles
            selectorStyle.titleBarStyle = titleBarStyle
            selectorStyle.bottomBarStyle = bottomNavBarStyle
            selectorStyle.selectMainStyle = selectMainStyle
            //set window animation style
            val windowAnimationStyle = PictureWindowAnimationStyle()
            windowAnimationStyle.activityEnterAnimation = R.anim.ps_anim_enter
            windowAnimationStyle.activityExitAnimation = R.anim.ps_anim_exit
            // forResult(this) hands the picked media back through this fragment's onResult.
            selectorStyle.windowAnimationStyle = windowAnimationStyle
            //start launch
            selectionModel.setSelectorUIStyle(selectorStyle)
                    .setImageEngine(PickImageEngine.instance)
                    .setCropEngine(PickCropEngine(this))
                    .setSelectionMode(1)
                    .isDisplayCamera(false)
                    .isDirectReturnSingle(true)
                    .forResult(this)
        }else{
            //Pick from camera
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .setCropEngine(PickCropEngine(this))
                    .forResult(this)
        }
    }

    /**
     * Entries with an empty availablePath are dropped, and only the first remaining path is
     * imported. For example, [empty, "/a.png"] imports "/a.png", while a null or all-empty result
     * opens nothing.
     */
    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
        val imagePaths = ArrayList<String>()
        result?.forEach {
            if (!TextUtils.isEmpty(it.availablePath)){
                imagePaths.add(it.availablePath)
            }
        }
        if (imagePaths.size > 0){
            SecondActivity.toImportActivityForLocal(requireContext(), imagePaths[0], resultReceived)
        }
    }

    /**
     * On pixel image saved finish
     *
     * @param pixelImage Pixel image saved
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageSaveFinishEvent(pixelImage: PixelImageSaveFinishEvent){
        // Non-import, non-canvas images are skipped, the same as for the create and delete events.
        if (pixelImage.pixelImage.isImport || pixelImage.pixelImage.isCanvas){
            adapter?.let {
                //let image go to top
                val items = it.items
                // -1 means no item with this id was found. In that case the list is left untouched
                // and the saved image is not added.
                var position = -1
                for (index in 0 until items.size) {
                    val item = items[index]
                    if (item is PixelImage && item.id == pixelImage.pixelImage.id) {
                        // copyFrom updates the existing object in place, so the adapter keeps the
                        // same instance.
                        item.copyFrom(pixelImage.pixelImage)
                        position = index
                        break
                    }
                }
                if (position >= 0) {
                    // The item moves to index 1. For example, an item found at 5 is removed, the
                    // items at 1 to 4 shift to 2 to 5, and notifyDataSetChanged redraws the whole
                    // range.
                    val item = items.removeAt(position)
                    items.add(1, item)
                    it.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * On delete finish
     *
     * @param finish Delete pixel image finish
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageDeletedFinishEvent(finish: PixelImageDeletedFinishEvent){
        if (finish.pixelImage.isImport || finish.pixelImage.isCanvas){
            adapter?.let {
                //delete local image
                val items = it.items
                // Matching is by id among PixelImage items only. Other item types in the list are
                // passed over.
                var position = -1
                for (index in 0 until items.size) {
                    val item = items[index]
                    if (item is PixelImage && item.id == finish.pixelImage.id) {
                        position = index
                        break
                    }
                }
                if (position >= 0) {
                    // notifyItemRemoved uses the index found before removal, which is the row that
                    // just disappeared.
                    items.remove(items[position])
                    it.notifyItemRemoved(position)
                }
            }
            // The count is posted even when no item matched, so listeners always receive the
            // current total after a delete event.
            adapter?.let { EventBus.getDefault().post(MeCreateImageCountChangedEvent(it.countPixelImages())) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVIPStateChangedEvent(e: VIPStateChangedEvent){
        // After a VIP state change, every row is rebound.
        adapter?.notifyDataSetChanged()
    }

    /**
     * Load gallery images
     */
    fun loadGalleryImages() {
        // The callback is added on every call, before the loading check. A call made while a load
        // is running therefore still leaves its callback in PixelUiState's list.
        val callback = CreateImagesCallback(this)
        PixelUiState.getCallbacks().add(callback)
        //This condition to avoid same process in the queue
        if (!PixelUiState.isLoading()){
            // The flag is set before the work is subscribed. A second call that arrives in between
            // sees isLoading() and starts nothing new.
            PixelUiState.setLoading(true)
            // The empty string is only a seed for LoadCreateImagesFunction. The work runs on Schedulers.io()
            // and the result is delivered on AndroidSchedulers.mainThread().
            Observable.just("")
                .subscribeOn(Schedulers.io())
                .map(LoadCreateImagesFunction)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ActionObserver (1))
        }
    }
}
