/*
 * Feeds a RecyclerView a winding path of scene cards. Items alternate between left and right
 * alignment, with matching sign and road images, and setItems appends a trailing FamilyScene built
 * with a null pointList. Each card's position is stored in its view tag, and the click handler
 * reads it back. Taps are limited to one per second. The first scene switches straight away. An
 * unlocked scene goes through FamilyDataManager.ensureMapDownloaded with a FamilyAdapterRunnable.
 * A locked scene opens ConfirmDialog2 first. Switching stores the index in
 * FamilyDataManager.curScenePosition and posts FamilySwitchedEvent on EventBus.
 */
package com.bradalix.pixel.business.family

import app.family.FamilyAdapterRunnable
import app.family.FamilyDataManager
import app.family.FamilySceneViewHolder

import dialog.ConfirmDialog2

import android.app.Activity
import android.content.ContextWrapper
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.event.FamilySwitchedEvent
import com.bradalix.pixel.common.model.family.FamilyScene
import com.bradalix.pixel.common.model.glide.GlideApp

import com.bumptech.glide.load.engine.DiskCacheStrategy

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class FamilyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    /**
     * Holds the given scenes plus the one appended entry, so its size is always one more than the
     * list last passed in.
     */
    val items = arrayListOf<FamilyScene>()
    /**
     * Time of the last accepted click, in milliseconds, used by onClick to drop taps that come too
     * fast.
     */
    private var lastClickTime: Long = 0
    fun setItems(items: ArrayList<FamilyScene>) {
        // Clearing before copying means the extra entry is added once per call, never piled up.
        // The argument is copied, so later changes to it don't reach the adapter.
        this.items.clear()
        this.items.addAll(items)
        this.items.add(FamilyScene(pointList = null))
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FamilySceneViewHolder
        val scene = items[position]
        val sceneLayoutParams = viewHolder.sceneLayout.layoutParams as RelativeLayout.LayoutParams
        val cloudLayoutParams = viewHolder.cloudIcon.layoutParams as RelativeLayout.LayoutParams
        // Even positions sit on the left with the sign on the right; odd positions are mirrored.
        // For example, position 0 is on the left and position 1 on the right.
        if (position % 2 == 0) {
            // Recycled holders may still carry the opposite rule from a card of the other parity,
            // so it is removed before the new one is added.
            sceneLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            sceneLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            val screenLayout = App.instance!!.resources.configuration.screenLayout
            // `and` is applied before `>=`, so the margin is set only on large or xlarge screens.
            if (screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                sceneLayoutParams.leftMargin = App.instance!!.resources.getDimension(R.dimen.family_scene_margin).toInt()
            }
            viewHolder.cloudIcon.setImageResource(R.drawable.ic_sign_left)
            cloudLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
            cloudLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            viewHolder.topIcon.setImageResource(R.drawable.ic_top_road_left)
            viewHolder.bottomIcon.setImageResource(R.drawable.ic_bottom_road_left)
        } else {
            sceneLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
            sceneLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            val screenLayout = App.instance!!.resources.configuration.screenLayout
            if (screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                sceneLayoutParams.rightMargin = App.instance!!.resources.getDimension(R.dimen.family_scene_margin).toInt()
            }
            viewHolder.cloudIcon.setImageResource(R.drawable.ic_sign_right)
            cloudLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            cloudLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            viewHolder.topIcon.setImageResource(R.drawable.ic_top_road_right)
            viewHolder.bottomIcon.setImageResource(R.drawable.ic_bottom_road_right)
        }
        // Assigning the params back makes the view lay itself out again with the changed rules.
        viewHolder.sceneLayout.layoutParams = sceneLayoutParams
        viewHolder.cloudIcon.layoutParams = cloudLayoutParams
        // The top road is hidden on the last card and the bottom road on the first, so the path
        // ends at both ends of the list.
        viewHolder.topIcon.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
        viewHolder.bottomIcon.visibility = if (position == 0) View.GONE else View.VISIBLE
        // onClick reads this index back. notifyDataSetChanged rebinds every card, which keeps the
        // tags matching the list.
        viewHolder.sceneLayout.tag = position
        viewHolder.sceneLayout.setOnClickListener(this)
        val isComingSoonScene = scene.isComingSoon
        if (isComingSoonScene) {
            viewHolder.sceneLayout.setScaleValue(1F)
            viewHolder.sceneImage.alpha = 1F
            GlideApp.with(viewHolder.itemView.context)
                    .load(R.drawable.ic_scene_coming)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.sceneImage)
            viewHolder.lockIcon.visibility = View.GONE
            viewHolder.imageCountText.visibility = View.GONE
            viewHolder.titleText.visibility = View.GONE
            viewHolder.countLayout.visibility = View.GONE
            // Resource id 0 clears the ray image.
            viewHolder.rayIcon.setImageResource(0)
        } else {
            viewHolder.sceneLayout.setScaleValue(0.95F)
            // Locked scenes are drawn at 0.8 alpha; unlocked ones are fully opaque.
            viewHolder.sceneImage.alpha = if (scene.isUnlock()) 1F else 0.8F
            GlideApp.with(viewHolder.itemView.context).load(scene.cover)
                    .into(viewHolder.sceneImage)
            if (scene.isUnlock()) {
                viewHolder.lockIcon.visibility = View.GONE
            } else {
                viewHolder.lockIcon.visibility = View.VISIBLE
            }
            // Padded with spaces on both sides, for example " 3/10 " for 3 finished images out of
            // 10.
            viewHolder.imageCountText.text = " ${scene.finishImageCount}/${scene.totalImageCount} "
            viewHolder.imageCountText.visibility = View.VISIBLE
            viewHolder.titleText.text = " ${scene.name} "
            viewHolder.titleText.visibility = View.VISIBLE
            viewHolder.countLayout.visibility = View.VISIBLE
            if (scene.isUnlock()) {
                viewHolder.rayIcon.setImageResource(R.drawable.ic_cur_round)
            } else {
                viewHolder.rayIcon.setImageResource(R.drawable.ic_next_round)
            }
        }
    }

    /**
     * Every item uses the same layout and holder type; viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FamilySceneViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_scens, parent, false)
        )
    }

    override fun onClick(view: View) {
        // Taps within 1000 ms of the last accepted tap are dropped. Only accepted taps move the
        // timestamp forward.
        if (System.currentTimeMillis() - lastClickTime < 1000) return
        lastClickTime = System.currentTimeMillis()
        val clickSceneIndex = view.tag as Int
        // The first scene is switched to directly, with no lock check and no download step.
        if (clickSceneIndex == 0) {
            switchScene(clickSceneIndex)
            return
        }
        if (items[clickSceneIndex].isComingSoon) return
        // The view context must be an Activity, or a ContextWrapper whose base is one. Otherwise
        // the cast or the later `!!` throws.
        val activity = if (view.context is Activity) {
            view.context as Activity
        } else if ((view.context as ContextWrapper).baseContext is Activity) {
            (view.context as ContextWrapper).baseContext as Activity
        } else {
            null
        }
        if (items[clickSceneIndex].isUnlock()) {
            // An unlocked scene is started with flag 0. The dialog path below passes 1 for the
            // same index.
            FamilyDataManager.ensureMapDownloaded(activity!!, clickSceneIndex, FamilyAdapterRunnable(this, clickSceneIndex, 0))
            return
        }
        val scene = items[clickSceneIndex]
        // The dialog's callback rebinds this card, then runs the same download step with flag 1.
        val confirmDialog = ConfirmDialog2(activity!!, scene) {
            notifyItemChanged(clickSceneIndex)
            FamilyDataManager.ensureMapDownloaded(activity, clickSceneIndex, FamilyAdapterRunnable(this@FamilyAdapter, clickSceneIndex, 1))
        }
        confirmDialog.show()
    }

    // 切换场景
    fun switchScene(clickSceneIndex: Int) {
        // Data is reloaded before it is read. An index at or past sceneList.size returns early,
        // before curScenePosition is set or the event is posted.
        FamilyDataManager.loadFamilyData()
        val familyData = FamilyDataManager.familyData!!
        if (clickSceneIndex >= familyData.sceneList.size) return
        FamilyDataManager.curScenePosition = clickSceneIndex
        EventBus.getDefault().post(FamilySwitchedEvent())
        // Every card is rebound so that the views reflect the new current scene.
        notifyDataSetChanged()
    }
}
