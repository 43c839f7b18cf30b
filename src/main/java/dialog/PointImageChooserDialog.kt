package dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.MultiClickListener
import app.holder.PointViewHolder
import com.bradalix.pixel.R
import com.bradalix.pixel.common.dialog.BaseDialog
import com.bradalix.pixel.common.model.family.FamilyScenePoint

/**
 * Lets the player pick which picture of a multi-image family point is shown on the map. The
 * confirm button (MultiClickListener kind 5) applies a finished picture or offers to buy the others.
 */
class PointImageChooserDialog(activity: Activity, val scenePoint: FamilyScenePoint) : BaseDialog(activity) {

    /** The picked picture's position in the point's list; starts at the one shown now. */
    var selectedPosition: Int = scenePoint.getCheckedPosition().coerceAtLeast(0)

    init {
        val root = LayoutInflater.from(activity).inflate(R.layout.dialog_point_image_chooser, null) as ViewGroup
        setContentView(root)
        resetDialogWidth()
        val recyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = GridLayoutManager(activity, 3)
        recyclerView.adapter = ImageAdapter()
        root.findViewById<View>(R.id.confirmBtn).setOnClickListener(MultiClickListener(5, this, activity))
    }

    private inner class ImageAdapter : RecyclerView.Adapter<PointViewHolder>() {
        override fun getItemCount(): Int = scenePoint.imageCount

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointViewHolder =
            PointViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.pixel_grid_item_image, parent, false))

        override fun onBindViewHolder(holder: PointViewHolder, position: Int) {
            holder.thumbnailView.clearBadges()
            holder.thumbnailView.bindImage(scenePoint.getPixelImageByPosition(position))
            // The mark shows the picked picture.
            holder.checkIcon.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener {
                selectedPosition = holder.bindingAdapterPosition
                notifyDataSetChanged()
            }
        }
    }
}
