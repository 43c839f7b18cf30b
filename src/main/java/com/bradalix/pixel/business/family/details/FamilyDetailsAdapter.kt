/*
 * Lists the points of FamilyDataManager's current scene, with unfinished points placed before
 * finished ones, and posts a FamilyClickedPointEvent for a tapped point. Nothing is shown until
 * refreshPoints runs. Each bound item stores its point in the view tag, and onClick reads the
 * point back from that tag.
 */
package com.bradalix.pixel.business.family.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.family.FamilyDataManager
import app.holder.PointViewHolder
import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.event.FamilyClickedPointEvent
import com.bradalix.pixel.common.model.family.FamilyScenePoint
import org.greenrobot.eventbus.EventBus

class FamilyDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    val points = ArrayList<FamilyScenePoint>()
    /**
     * Rebuilds the list from the current scene and redraws all items; a null pointList gives an
     * empty list.
     */
    fun refreshPoints() {
        val scene = FamilyDataManager.getCurrentScene()
        points.clear()
        if (scene.pointList != null) {
            points.addAll(scene.pointList!!)
        }
        val finishedList = ArrayList<FamilyScenePoint>()
        val unfinishedList = ArrayList<FamilyScenePoint>()
        for (point in points) {
            // A multi-image point is finished when every image is filled, so 2 of 3 is unfinished
            // and 3 of 3 is finished; a single-image point uses its checked image.
            if (point.imageCount > 1) {
                if (point.imageCount == point.fillFinishImageCount) {
                    finishedList.add(point)
                } else {
                    unfinishedList.add(point)
                }
            } else {
                if (point.checkedPixelImage.isFillFinish) {
                    finishedList.add(point)
                } else {
                    unfinishedList.add(point)
                }
            }
        }
        points.clear()
        // Each group keeps the order the points had in pointList.
        points.addAll(unfinishedList)
        points.addAll(finishedList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return points.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as PointViewHolder
        val image = points[position].checkedPixelImage
        // Holders are recycled, so badges from the previously bound image are cleared first.
        h.thumbnailView.clearBadges()
        h.thumbnailView.bindImage(image)

        //多图显示个数
        if (points[position].imageCount > 1) {
            h.checkIcon.visibility = View.GONE
            h.countText.visibility = View.VISIBLE
            val finishCount = points[position].fillFinishImageCount
            val totalCount = points[position].imageCount

            h.countText.setText("$finishCount/$totalCount")
            // The finished background appears only when the two counts are equal, for example 3/3.
            h.countText.setBackgroundResource(if (finishCount == totalCount) R.drawable.family_point_count_finish else R.drawable.family_point_count_unfinish)
        } else {
            h.checkIcon.visibility = if (image.isFillFinish) View.VISIBLE else View.GONE
            h.countText.visibility = View.GONE
        }
        // onClick casts this tag back to FamilyScenePoint, so the tag must be set on every bind.
        h.itemView.tag = points[position]
        h.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v != null) {
            EventBus.getDefault().post(FamilyClickedPointEvent(v.getTag() as FamilyScenePoint))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PointViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pixel_grid_item_image, parent, false))
    }
}
