/*
 * Shows the family scenes in a vertical list and keeps that list in step with FamilyDataManager
 * through EventBus events. onCreateView registers with the bus and fills the adapter from the
 * manager's scene list. It then requests family data on an io thread and hands the result to
 * FamilyResponseConsumer on the main thread. The online-loaded and unlock handlers re-read the
 * scene list. Image save and delete events update the manager's records, and a save that completes
 * a scene can unlock the next scene in order.
 */
package com.bradalix.pixel.business.family

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.FamilyConfig
import app.family.FamilyDataManager
import app.family.FamilyResponseConsumer
import com.bradalix.pixel.R
import com.bradalix.pixel.business.family.details.FamilyDetailsFragment
import com.bradalix.pixel.common.http.PixelApiFactory
import com.bradalix.pixel.common.model.event.FamilyOnlineLoadedEvent
import com.bradalix.pixel.common.model.event.FamilySwitchedEvent
import com.bradalix.pixel.common.model.event.FamilyUnlockNewSceneEvent
import com.bradalix.pixel.common.model.event.PixelImageDeletedFinishEvent
import com.bradalix.pixel.common.model.event.PixelImageSaveFinishEvent
import com.bradalix.pixel.common.model.family.FamilyScene
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.ui.BaseFragment
import com.bradalix.pixel.common.ui.SecondActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FamilyFragment : BaseFragment() {

    companion object {
        const val initialIndex = 0
    }

    private var rootView: ViewGroup? = null
    private var adapter: FamilyAdapter? = null
    private var recyclerView: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Paired with the unregister in onDestroyView, so the subscriber methods below run only
        // while this view exists.
        EventBus.getDefault().register(this)
        rootView = LayoutInflater.from(context).inflate(R.layout.pixel_item_family_page, null) as ViewGroup
        rootView?.let {
            adapter = FamilyAdapter()
            recyclerView = it.findViewById<RecyclerView>(R.id.family_page_recycler_view)
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = RecyclerView.VERTICAL
            // With reverseLayout, the adapter's first item is drawn at the bottom and later scenes
            // stack above it.
            layoutManager.reverseLayout = true
            recyclerView?.layoutManager = layoutManager
            recyclerView?.adapter = adapter
        }

        // The manager's current list is shown at once, before the request below returns;
        // onFamilyOnlineLoadedEvent replaces it when that event arrives.
        adapter!!.setItems(FamilyDataManager.getSceneList())

        // The call is chained with safe calls, so if getFamilyData returns null no request is
        // made.
        val f = PixelApiFactory.getApi().getFamilyData()
        f?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(FamilyResponseConsumer.familyResponseHandler, FamilyResponseConsumer.errorHandler)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFamilyOnlineLoadedEvent(event: FamilyOnlineLoadedEvent) {
        adapter!!.setItems(FamilyDataManager.getSceneList())
    }

    /**
     * Being sticky, a FamilySwitchedEvent posted before this fragment registered is still
     * delivered on register, which opens the details screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onFamilySwitchedEvent(event: FamilySwitchedEvent) {
        SecondActivity.toFamilyDetailsActivity(requireActivity())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFamilyUnlockNewSceneEvent(event: FamilyUnlockNewSceneEvent) {
        adapter!!.setItems(FamilyDataManager.getSceneList())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageDeletedFinishEvent(event: PixelImageDeletedFinishEvent) {
        // Created images and anything happening while FamilyDetailsFragment.isShowing leave the
        // manager's scene records untouched.
        if (event.pixelImage.isCreate) {
            return
        }
        if (FamilyDetailsFragment.isShowing) {
            return
        }

        FamilyDataManager.resetImageForDelete(event.pixelImage)
        if (adapter != null) {
            adapter?.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPixelImageSaveFinishEvent(event: PixelImageSaveFinishEvent) {
        if (event.pixelImage.isCreate) {
            return
        }
        if (FamilyDetailsFragment.isShowing) {
            return
        }

        // Only a true result runs the completion check; the adapter is refreshed either way at the
        // end.
        if (FamilyDataManager.updateImage(event.pixelImage)) {
            // Finds the first scene with an image of the same id; the find flag breaks out of all
            // three loops once it matches.
            var currentScene: FamilyScene? = null
            for (scene in FamilyDataManager.getSceneList()) {
                var find = false
                for (point in scene.pointList!!) {
                    for (imageInfo in point.imageList!!) {
                        val pixelImage = imageInfo.pixelImage
                        if (pixelImage != null && pixelImage.id == event.pixelImage.id) {
                            currentScene = scene
                            find = true
                            break
                        }
                    }
                    if (find) {
                        break
                    }
                }

                if (find) {
                    break
                }
            }


            // A scene counts as complete only when finishImageCount equals totalImageCount and
            // FamilyConfig.checkSceneFinished also returns true.
            if (currentScene != null && currentScene.finishImageCount == currentScene.totalImageCount) {
                if (FamilyConfig.checkSceneFinished(requireActivity(), currentScene)) {
                    // getScene returns the last matching index, which can differ from currentScene
                    // when an image id occurs in several scenes.
                    val tmpScene = getScene(event.pixelImage)
                    if (tmpScene >= 0) {
                        // Example: with 4 scenes and tmpScene 2, scene 3 is unlocked; with
                        // tmpScene 3, newScene 4 is not below 4, so nothing happens.
                        val newScene = tmpScene + 1
                        if (newScene < FamilyDataManager.familyData!!.sceneList.size) {
                            val scene = FamilyDataManager.familyData!!.sceneList[newScene]
                            FamilyDataManager.unlockScene(scene)
                            // This fragment receives the event too, and
                            // onFamilyUnlockNewSceneEvent reloads the adapter with the new scene
                            // list.
                            EventBus.getDefault().post(FamilyUnlockNewSceneEvent())
                        }
                    }
                }
            }
        }
        if (adapter != null) {
            adapter?.notifyDataSetChanged()
        }
    }

    // Index of the last scene containing the image, or -1 if none does.
    private fun getScene(pixelImage: PixelImage): Int {
        var findIndex = -1
        for (i in FamilyDataManager.getSceneList().indices) {
            val scene = FamilyDataManager.getSceneList()[i]
            for (point in scene.pointList!!) {
                for (item in point.imageList!!) {
                    val image = item.pixelImage
                    if (image != null && image.id == pixelImage.id) {
                        findIndex = i
                    }
                }
            }
        }

        return findIndex
    }

    /**
     * Redraws on resume so that changes to the shared records made from other screens appear.
     */
    override fun onResume() {
        super.onResume()
        if (adapter != null) {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onVisible() {
        if (adapter != null) {
            adapter?.notifyDataSetChanged()
        }
    }

}
