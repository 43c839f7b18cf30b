/*
 * Runs one of many small deferred actions, chosen by the integer kind and applied to a target
 * object that each branch casts to the type it expects; a target of the wrong type fails with
 * ClassCastException. Both values are fixed at construction, so the runnable can be handed to a
 * Handler or View post and repeat the same action on each run. The ad-waiting branches (20, 26,
 * 28) post a fresh instance of themselves to a view every 1000 ms until the named ad reports
 * loaded, which forms a polling loop that stops only once the ad is ready.
 */
package androidx.constraintlayout.helper.widget

import app.media.SafeToast
import com.bradalix.pixel.common.dialog.ReceiveDiamondDialog

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.InvalidationTracker

import app.badges.ActionObserver

import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.exoplayer2.ui.b_2
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.business.create.draw.DrawPixelFragment
import com.bradalix.pixel.business.debug.region.Region3DDetailsFragment
import com.bradalix.pixel.business.discover.active.ActiveDetailsFragment
import com.bradalix.pixel.business.discover.collection.CollectionFragment
import com.bradalix.pixel.business.discover.cooperate.CooperateDetailsFragment
import com.bradalix.pixel.business.discover.daily.DailyThumbnailView
import com.bradalix.pixel.business.discover.jigsaw.JigsawFragment
import com.bradalix.pixel.business.edit.mirror.EditMirrorFragment
import com.bradalix.pixel.business.edit.three.Edit3DFragment
import com.bradalix.pixel.business.edit.three.widget.PixelGLSurfaceView
import com.bradalix.pixel.business.edit.widget.AutoPaintLayout
import com.bradalix.pixel.business.edit.widget.EditLoadingView
import com.bradalix.pixel.business.edit.widget.PixelToolView
import com.bradalix.pixel.business.library.LibraryFragment
import com.bradalix.pixel.common.ads.AdsManager
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.model.cache.ViewCache
import com.bradalix.pixel.common.model.event.BuyImageFinishEvent
import com.bradalix.pixel.common.model.manager.ImageBuyManager
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.push.LocalPushManager

import app.media.AdvertisingIdProvider

import app.animation.FillLayer

import app.bootstrap.ResultListener
import task.ResultTask

import java.util.ArrayList

import io.reactivex.rxjava3.core.Observable

import app.texture.TextureDialog

import app.lottery.ui.ToolRewardDialog

import app.widget.PanelController
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus

/**
 * Runs one of several deferred actions on [target], chosen by [kind].
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    /**
     * Dispatches purely on kind; there is no shared state between branches, and any value without
     * its own branch goes to the PanelController branch at the end.
     */
    override fun run() {
        when (kind) {
            0 -> (target as Carousel).mUpdateRunnable.run()
            // The delayed pause of ProcessLifecycleOwner; its two steps are package-private there.
            1 -> for (step in arrayOf("dispatchPauseIfNeeded", "dispatchStopIfNeeded")) {
                ProcessLifecycleOwner::class.java.getDeclaredMethod(step).apply { isAccessible = true }.invoke(target)
            }
            // Starts the tracker's asynchronous version refresh; this runnable only triggers it
            // and does not wait for it.
            2 -> (target as InvalidationTracker).refreshVersionsAsync()
            3 -> {
                val task = target as ResultTask<*>
                // A null result means the task has not finished, so nothing happens and the
                // runnable has no effect.
                val result = task.result
                if (result != null) {
                    val value = result.value
                    if (value != null) {
                        // The listener list is copied while holding the task's lock, so a listener
                        // that adds or removes listeners during onResult changes the list but not
                        // the copy being iterated.
                        synchronized(task) {
                            val arrayList = ArrayList(task.listeners)
                            val it = arrayList.iterator()
                            while (it.hasNext()) {
                                (it.next() as ResultListener<Any?>).onResult(value)
                            }
                        }
                        // Returning here ensures a successful value never also reaches
                        // notifyFailure.
                        return
                    }
                    // Reached when a result exists but its value is null; the result's exception,
                    // possibly null itself, is reported as a failure instead.
                    task.notifyFailure(result.exception)
                }
            }
            4 -> {
                target as ApsInterstitialActivity
                // Only reveals the countdown timer view; it does not start or change any
                // countdown.
                target.findViewById<View>(R.id.txt_count_down_timer).visibility = View.VISIBLE
            }
            5 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
            // Kinds 5 to 9 hand the target to a static helper of its own class; for 7, 8 and 9 the
            // cast is nullable, so a null target reaches the helper rather than failing here.
            6 -> b_2.b(target as b_2)
            7 -> MessagingServiceImpl.c(target as AppLovinCommunicatorMessage?)
            8 -> MaxNativeAdView.c(target as MaxNativeAdView?)
            9 -> MaxAdPlacer.c(target as MaxAdPlacer?)
            11 -> {
                target as App
                // Registers the reminder first, then fetches through AdvertisingIdProvider on an
                // io thread and delivers the result to ActionObserver(6) on the main thread.
                LocalPushManager.instance.addReminder(target)
                Observable.just("").subscribeOn(Schedulers.io())
                        .map(AdvertisingIdProvider)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(ActionObserver(6))
            }
            12 -> {
                val drawPixelFragment = target as DrawPixelFragment
                val drawImageView = drawPixelFragment.imageView
                // Each step is skipped silently if the view or its fill controller is not yet
                // attached; the map and list are both cleared before redrawing so the layer does
                // not draw stale areas.
                if (drawImageView != null) {
                    val overlay = drawImageView.fillController
                    if (overlay != null) {
                        overlay.image.filledAreaList.clear()
                        overlay.image.filledAreaMap.clear()
                        overlay.layer.redrawLayer()
                    }
                }
            }
            13 -> {
                val region3DDetailsFragment = target as Region3DDetailsFragment
                // The surface view may be null before the view is created, in which case nothing
                // is shown.
                region3DDetailsFragment.glSurfaceView?.visibility = View.VISIBLE
            }
            14 -> {
                val activeDetailsFragment = target as ActiveDetailsFragment
                val findCompletelyVisibleScrollListener = activeDetailsFragment.scrollListener
                // Acts only when the scroll listener exists and reports idle, so a scroll in
                // progress is not interrupted; the property is re-read for each call rather than
                // reusing the checked value.
                if (findCompletelyVisibleScrollListener != null && findCompletelyVisibleScrollListener.isIdle) {
                    val findCompletelyVisibleScrollListener2 =
                        activeDetailsFragment.scrollListener
                    findCompletelyVisibleScrollListener2?.resetShowState()
                    val findCompletelyVisibleScrollListener3 =
                        activeDetailsFragment.scrollListener
                    findCompletelyVisibleScrollListener3?.triggerFindCompletelyVisibleView()
                }
            }
            15 -> {
                val collectionFragment = target as CollectionFragment
                val imageBuyManager = ImageBuyManager
                val collection = collectionFragment.collection
                // Both !! assertions throw if the collection or its image id list is null, before
                // the event is posted or the toast shown.
                imageBuyManager.insertImageId(collection!!.imageIds!!)
                // The event tells subscribers the purchase finished, after the ids are inserted,
                // so subscribers see the new ids.
                EventBus.getDefault().post(BuyImageFinishEvent())
                val app = App.instance
                SafeToast.showToast(app, app, R.string.success, 0)
            }
            16 -> {
                val cooperate = target as CooperateDetailsFragment
                // Refreshes the whole list; a null adapter makes this a no-op.
                cooperate.adapter?.notifyDataSetChanged()
            }
            17 -> {
                target as DailyThumbnailView
                // Hides the box animation and refreshes other daily views before the impression
                // event is sent.
                target.boxAnimation.visibility = View.GONE
                ViewCache.refreshOtherDailyView(target)
                val bundle = Bundle()
                val pixelImage: PixelImage = target.pixelImage!!
                bundle.putString("imageId", pixelImage.id)
                // For example mode 1 gives "library_daily" and mode 0 or 2 gives "discovery"; the
                // same string is sent as both from and categoryKey.
                val source = if (target.mode == 1) "library_daily" else "discovery"
                bundle.putString("from", source)
                bundle.putString("categoryKey", source)
                Analyze.sendEvent("image_impression", bundle)
            }
            18 -> {
                val jigsawFragment = target as JigsawFragment
                val imageBuyManager2 = ImageBuyManager
                val collection2 = jigsawFragment.collection
                // Same sequence as kind 15, reading the collection from a JigsawFragment instead.
                imageBuyManager2.insertImageId(collection2!!.imageIds!!)
                EventBus.getDefault().post(BuyImageFinishEvent())
                val app = App.instance
                SafeToast.showToast(app, app, R.string.success, 0)
            }
            19 -> {
                val editMirrorFragment = target as EditMirrorFragment
                // Delegates entirely to the fragment.
                editMirrorFragment.clearErrorPixels()
            }
            // If the "texture" ad is loaded, clears loadingAd and enables the button. Otherwise it
            // checks again 1000 ms later; loadingAd stays true meanwhile, so the dialog does not
            // start a second chain.
            20 -> {
                val texture = target as TextureDialog
                val adsManager = AdsManager
                if (adsManager.isLoaded("texture")) {
                    texture.loadingAd = false
                    texture.watchButton.setTypeAndEnable(1011, true)
                } else {
                    texture.loadingAd = true
                    texture.rootView.postDelayed(DispatchRunnable(texture, 20), 1000L)
                }
            }
            21 -> {
                val edit3DFragment = target as Edit3DFragment
                // Same as kind 13 but for the 3D edit fragment's surface view.
                edit3DFragment.glSurfaceView?.visibility = View.VISIBLE
            }
            22 -> {
                val pixelGLSurfaceView = target as PixelGLSurfaceView
                // The renderer must be non-null here; the flag makes the renderer treat its next
                // click as a scale action.
                pixelGLSurfaceView.renderer!!.setForceHandleNextClickToScale(true)
            }
            23 -> {
                val autoPaintLayout = target as AutoPaintLayout
                // Alpha is zeroed before hiding so a later VISIBLE does not flash the old content,
                // then the stored paint runnable, if any, is run.
                autoPaintLayout.container?.alpha = 0.0f
                autoPaintLayout.container?.visibility = View.GONE
                autoPaintLayout.paintRunnable?.run()
            }
            24 -> {
                target as EditLoadingView
                // Hides the loading view; it is not removed from its parent.
                target.visibility = View.GONE
            }
            25 -> {
                target as PixelToolView
                // Plays the scale helper's animator with true.
                target.scaleHelper.playAnimator(true)
            }
            26 -> {
                val diamond = target as ReceiveDiamondDialog
                val adsManager = AdsManager
                // Same polling as kind 20 for the "diamond" ad, but without a loading flag, so
                // nothing here stops a second chain from being started alongside this one.
                if (adsManager.isLoaded("diamond")) {
                    diamond.actionBtn!!.setTypeAndEnable(1009, true)
                } else {
                    // mRootView must be non-null; the repost uses the same dialog and kind, so the
                    // check repeats every 1000 ms until the ad loads.
                    diamond.mRootView!!.postDelayed(DispatchRunnable(diamond, 26), 1000L)
                }
            }
            27 -> {
                val libraryFragment = target as LibraryFragment
                // Calls the fragment's visibility hook directly, outside any lifecycle callback.
                libraryFragment.onVisible()
            }
            28 -> {
                val toolRewardDialog = target as ToolRewardDialog
                // Polls for the "hint" ad in the same way as kind 26, enabling the unlock button
                // once it loads or reposting through contentView otherwise.
                if (AdsManager.isLoaded("hint")) {
                    toolRewardDialog.unlockButton!!.setTypeAndEnable(1009, true)
                } else {
                    toolRewardDialog.contentView!!.postDelayed(DispatchRunnable(toolRewardDialog, 28), 1000L)
                }
            }
            else -> {
                // The fallback branch: any kind not matched above, such as 10, must carry a
                // PanelController, whose update is called.
                val panelController = target as PanelController
                panelController.update()
            }
        }
    }
}
