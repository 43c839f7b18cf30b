/*
 * Sends an image_impression analytics event once for each list item that becomes completely
 * visible while the RecyclerView is idle. A scroll state change to idle runs
 * triggerFindCompletelyVisibleView. That method compares the fully visible positions with
 * showedList, drops positions that have left the visible range and reports each new item whose
 * view carries a qualifying image. showedList keeps its entries until an item scrolls out or
 * resetShowState clears it.
 */
package com.bradalix.pixel.common.widget

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.business.discover.daily.DailyThumbnailView
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.model.active.ActiveItemImage
import com.bradalix.pixel.common.model.family.FamilyScenePoint
import com.bradalix.pixel.common.model.pixel.PixelImage

class FindCompletelyVisibleScrollListener(
    val mRecyclerView: RecyclerView,
    val from: String,
    val category: String? = null
) : RecyclerView.OnScrollListener() {
    var isIdle = true
    private val showedList = HashSet<Int>()
    private val waitShowList = ArrayList<Int>()
    private val waitRemoveList = ArrayList<Int>()

    /**
     * Returns an id only for a flipped ActiveItemImage, or for a PixelImage (set directly or as a
     * FamilyScenePoint's checked image) whose thumbnail is loaded and whose thumbnail box
     * animation is not visible; anything else gives null.
     */
    private fun getPixelImageIdIfCan(child: View?): String? {
        if (child == null || child.tag == null) {
            return null
        }
        else if (child.tag is ActiveItemImage) {
            val img = child.tag as ActiveItemImage
            if (img.isFlip) {
                return img.id
            } else {
                return null
            }
        } else {
            val img: PixelImage?
            if (child.tag is PixelImage) {
                img = child.tag as PixelImage
            } else if (child.tag is FamilyScenePoint) {
                img = (child.tag as FamilyScenePoint).checkedPixelImage
            } else {
                img = null
            }
            if (img == null) {
                return null
            } else if (img.loadedThumbnail) {
                val thumbnail = child.findViewById<DailyThumbnailView>(R.id.thumbnail)
                if (thumbnail != null && thumbnail.boxAnimation.visibility == View.VISIBLE) {
                    return null
                }
                return img.id
            } else {
                return null
            }
        }
    }

    /**
     * After clearing, every item still on screen is reported again at the next idle check.
     */
    fun resetShowState() {
        showedList.clear()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                isIdle = true
                triggerFindCompletelyVisibleView()
            }
            else -> {
                isIdle = false
            }
        }
    }

    fun triggerFindCompletelyVisibleView() {
        if (mRecyclerView.layoutManager == null || mRecyclerView.layoutManager !is LinearLayoutManager) {
            return
        }

        val linearlayoutmanager = mRecyclerView.layoutManager as LinearLayoutManager
        var i = linearlayoutmanager.findFirstCompletelyVisibleItemPosition()
        val j = linearlayoutmanager.findLastCompletelyVisibleItemPosition()
        // A value of -1 means that no item is fully visible, for example in an empty list.
        if (i == -1 || j == -1) {
            return
        }
        waitShowList.clear()
        waitRemoveList.clear()
        val range = i..j
        val visRange = linearlayoutmanager.findFirstVisibleItemPosition()..linearlayoutmanager.findLastVisibleItemPosition()
        if (i <= range.last) {
            while (true) {
                if (!this.showedList.contains(i)) {
                    this.waitShowList.add(i)
                }

                if (i == range.last) {
                    break
                }
                i++
            }
        }

        for (pos in this.showedList) {
            // Removal uses the partially visible range, so an item half scrolled off keeps its
            // entry and is not reported twice. Example: showed {3,4,5}, visible 4..8 and fully
            // visible 5..7 give waitShow {6,7} and remove 3.
            if (pos !in visRange) {
                this.waitRemoveList.add(pos)
            }
        }
        for (pos in this.waitRemoveList) {
            this.showedList.remove(pos)
        }
        for (pos in this.waitShowList) {
            val child = linearlayoutmanager.findViewByPosition(pos)
            val imageIdIfCan = getPixelImageIdIfCan(child)
            if (imageIdIfCan != null) {
                // Only positions that produced an id are recorded, so an item whose thumbnail is
                // still loading is tried again at a later idle check.
                showedList.add(pos)
                val bundle = Bundle()
                bundle.putString("imageId", imageIdIfCan)
                bundle.putString("from", from)
                // categoryKey is from when no category was given, NEW when the category is empty,
                // and the category otherwise.
                bundle.putString("categoryKey", if (category == null) from else if (category.isEmpty()) "NEW" else category)
                Analyze.sendEvent("image_impression", bundle)
            }
        }
    }
}
