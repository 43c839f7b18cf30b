/*
 * Routes View clicks to one of many screens, adapters and dialogs, chosen by an integer action
 * code fixed when the listener is built. The target is held as Any and cast inside onClick to the
 * type its code expects, so a code paired with the wrong target fails with a ClassCastException
 * only when the click arrives. Short actions run inline in the when branches. Longer ones, such as
 * the region upload, the reward unlock, the red-dot clear and finding the Activity behind a view,
 * live in private companion helpers that onClick calls with the cast target.
 */
package com.applovin.mediation.nativeAds

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import com.bradalix.pixel.business.badges.BadgesListActivity
import com.bradalix.pixel.business.bq.BoutiquePicturesFragment
import com.bradalix.pixel.business.create.draw.PalettesAdapter
import com.bradalix.pixel.business.create.local.CreateLocalFragment
import com.bradalix.pixel.business.debug.grid.GridListFragment
import com.bradalix.pixel.business.debug.region.Region3DDetailsFragment
import com.bradalix.pixel.business.debug.region.Region3DListFragment
import com.bradalix.pixel.business.debug.region.RegionDetailsFragment
import com.bradalix.pixel.business.debug.region.RegionListFragment
import com.bradalix.pixel.business.discover.DiscoverFragment
import com.bradalix.pixel.business.discover.cooperate.CooperateDetailsFragment
import com.bradalix.pixel.business.edit.EditImageActivity
import com.bradalix.pixel.business.edit.widget.EditAppbarLayout
import com.bradalix.pixel.business.library.LibraryCategoryFragment
import com.bradalix.pixel.business.library.widget.LibraryDailyViewHolder
import com.bradalix.pixel.business.main.MainActivity
import com.bradalix.pixel.business.main.tab.MainBottomBarView
import com.bradalix.pixel.business.me.MeItemFragment
import com.bradalix.pixel.business.quests.QVSFragment
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.http.PixelApiFactory
import com.bradalix.pixel.common.model.active.ActiveItem
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.request.Region3DRequest
import com.bradalix.pixel.common.ui.SecondActivity
import com.bradalix.pixel.common.widget.scale.AnimationScaleImageView
import daily.DailyCardViewHolder
import app.lottery.ui.ToolRewardDialog
import app.guide3d.GuidePagerDialog
import app.guide3d.LottieGuideDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import ui.MusicSettingDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.region.callback.RegionUploadCallback
import app.region.Region3DConfig
import io.reactivex.rxjava3.schedulers.Schedulers
import app.texture.TextureDialog
import app.mirror.FirstOpenTipDialog
import app.media.JsonHelper
import app.media.ImageUtils

/**
 * Holds no state beyond its two constructor values. Any action value outside 0 to 28 falls to the
 * final branch, which treats the target as a QVSFragment.
 */
class DispatchingClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> MaxNativeAdView.b(target as MaxNativeAd, view)
            1 -> (target as BadgesListActivity).finish()
            2 -> (target as BoutiquePicturesFragment).activity?.finish()
            3 -> {
                val adapter = target as PalettesAdapter
                // The clicked view's tag must hold an Int palette index. The whole adapter is
                // refreshed so the previously selected entry redraws as well as the new one.
                adapter.selectedIndex = view.tag as Int
                adapter.notifyDataSetChanged()
            }
            4 -> (target as CreateLocalFragment).loadGalleryImages()
            5 -> (target as GridListFragment).loadCategoryDetails()
            6 -> uploadRegionData(target as Region3DDetailsFragment)
            7 -> (target as Region3DListFragment).requestRegionData()
            8 -> (target as RegionDetailsFragment).loadRegionDetails()
            9 -> (target as RegionListFragment).requestRegionData()
            10 -> (target as DiscoverFragment).loadDiscoverList()
            11 -> (target as CooperateDetailsFragment).requireActivity().finish()
            12 -> {
                com.google.android.gms.internal.measurement.a_2.n(target)
                throw NullPointerException()
            }
            13 -> (target as DailyCardViewHolder).itemView.performClick()
            14 -> (target as EditImageActivity).finish()
            15 -> (target as FirstOpenTipDialog).dismiss()
            16 -> {
                val image = target as PixelImage
                // The !! makes a click from a view with no reachable Activity throw instead of
                // showing the dialog.
                TextureDialog(findActivity(view)!!, image).show()
            }
            17 -> (target as GuidePagerDialog).dismiss()
            18 -> (target as LottieGuideDialog).dismiss()
            19 -> {
                val layout = target as EditAppbarLayout
                // The activity is looked up from the appbar's toolbar layout rather than the
                // clicked view, and both that layout and its Activity must be non-null.
                MusicSettingDialog(findActivity(layout.toolbarLayout!!)!!).show()
            }
            20 -> handleUnlock(target as ToolRewardDialog)
            21 -> showDetails(view, target as ActiveItem)
            22 -> (target as LibraryCategoryFragment).loadCategoryData()
            23 -> (target as android.app.Dialog).dismiss()
            24 -> onCommissionClick(target as AnimationScaleImageView, view)
            25 -> (target as LibraryDailyViewHolder).itemView.performClick()
            26 -> {
                val bottomBar = target as MainBottomBarView
                val size = bottomBar.itemViews.size
                // Every item is visited. The one whose id equals the clicked view's id is selected
                // and the rest are deselected. With three items and the middle one clicked,
                // switchTab(1) runs and only index 1 ends up selected. If no id matches, all items
                // are deselected and no tab switches.
                for (i in 0 until size) {
                    val itemViews = bottomBar.itemViews
                    val selected = itemViews[i].id == view.id
                    if (selected) {
                        val tabListener = bottomBar.listener
                        if (tabListener != null) {
                            (tabListener as MainActivity).switchTab(i)
                        }
                    }
                    itemViews[i].updateSelection(selected, false)
                }
            }
            27 -> (target as MeItemFragment).loadImages()
            28 -> (target as android.app.Dialog).dismiss()
            else -> (target as QVSFragment).requireActivity().finish()
        }
    }

    companion object {
        // Resolves the hosting activity from a view's context, unwrapping one ContextWrapper level.
        private fun findActivity(v: View): Activity? {
            // Only the context itself and one wrapper layer are checked, so an Activity wrapped
            // twice yields null.
            if (v.context is Activity) {
                return v.context as Activity
            }
            if ((v.context as ContextWrapper).baseContext is Activity) {
                return (v.context as ContextWrapper).baseContext as Activity
            }
            return null
        }

        private fun uploadRegionData(fragment: Region3DDetailsFragment) {
            // The loading dialog is shown before the request is built and sent.
            ImageUtils.showLoadingDialog(fragment.requireActivity(), false)
            val request = Region3DRequest(Region3DConfig.requestValue)
            val json = JsonHelper.gson.toJson(request)
            val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())
            // The test-server flag picks between two endpoints that take the same image id and
            // JSON body. pixelImage must be set, or the !! throws before any request is made.
            val upload = if (AppSetting.isUseTestServer) {
                PixelApiFactory.getApi().uploadFro3DRegionForTest(fragment.pixelImage!!.id, body)
            } else {
                PixelApiFactory.getApi().uploadFro3DRegion(fragment.pixelImage!!.id, body)
            }
            // The call runs on the IO scheduler and results arrive on the main thread. The
            // callback built with 0 receives each emitted value and the one built with 1 receives
            // the error. If the API returns null, nothing is subscribed.
            upload?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(RegionUploadCallback(fragment, 0), RegionUploadCallback(fragment, 1))
        }

        private fun handleUnlock(dialog: ToolRewardDialog) {
            // The reward is granted, with 1 as its argument, before the dialog is dismissed.
            dialog.grantRewards(1)
            dialog.dismiss()
        }

        private fun onCommissionClick(redDotView: AnimationScaleImageView, view: View) {
            redDotView.setRightTopRedDotVisible(false)
            // Besides hiding the dot on screen, false is stored under KEY_RED_DOT_QUESTS in the
            // settings store.
            AppSetting.kv.putBoolean("KEY_RED_DOT_QUESTS", false)
            val activity = findActivity(view)
            // Unlike the other helpers, a missing Activity here just skips the navigation instead
            // of throwing.
            if (activity != null) {
                SecondActivity.toQVSActivity(activity, 0)
            }
        }

        private fun showDetails(view: View, item: ActiveItem) {
            // A view without a reachable Activity throws on the !!. The trailing true is passed
            // through unchanged to the details launcher.
            SecondActivity.toLibraryCollectDetailsActivity(findActivity(view)!!, item, true)
        }
    }
}
