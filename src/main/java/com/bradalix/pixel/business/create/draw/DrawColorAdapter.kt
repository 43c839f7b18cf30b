/*
 * Shows a palette's colors as selectable swatches and posts the picked color on the EventBus. The
 * items list is filled from outside; DrawPixelFragment refills it when the palette changes.
 * curColorIndex marks the checked swatch and currentColor reads it, so items must hold that index
 * before currentColor is used.
 */
package com.bradalix.pixel.business.create.draw

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.animation.ColorViewHolder
import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.event.DrawColorChangedEvent
import org.greenrobot.eventbus.EventBus

class DrawColorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    val items = ArrayList<Int>()
    var curColorIndex = 0
    var lastColorIndex = 0
    /**
     * Throws when items is empty or curColorIndex is past its end.
     */
    val currentColor get() = items[curColorIndex]

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = 9999

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return ColorViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_draw_color, viewGroup, false)
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        (viewHolder as ColorViewHolder).colorView.apply {
            color = items[i]
            checked = curColorIndex == i
        }
        // The position stored as the tag is what onClick reads back to learn which swatch was
        // tapped.
        viewHolder.itemView.tag = i
        viewHolder.itemView.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        curColorIndex = view.tag as Int
        // Set to -1 on every tap, the same value the fragment writes on a palette change.
        lastColorIndex = -1
        EventBus.getDefault().post(DrawColorChangedEvent(true, currentColor))
        // Rebinds every row so the old swatch loses its check mark and the new one gains it.
        notifyDataSetChanged()
    }
}
