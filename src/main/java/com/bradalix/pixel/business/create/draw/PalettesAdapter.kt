/*
 * Lists the available palettes. Each row shows the palette's colors as a strip through
 * PalettesView, its title, and a selected or unselected icon. selectedIndex picks the one row
 * drawn with the selected icon. palettesList is lateinit and must be assigned before the
 * RecyclerView asks for the item count. Row clicks go to a listener holding the adapter and the
 * code 3, and the row position is stored in the item's tag.
 */
package com.bradalix.pixel.business.create.draw

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.animation.PalettesViewHolder
import com.applovin.mediation.nativeAds.DispatchingClickListener
import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.draw.Palettes

class PalettesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var palettesList: ArrayList<Palettes>
    var selectedIndex = 0
    override fun getItemCount() :Int = palettesList.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return PalettesViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_recycler_palettes, viewGroup, false)
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        (viewHolder as PalettesViewHolder).apply {
            val palettes = palettesList[i]
            // Views are recycled, so the old colors are cleared before the new palette's are
            // added. invalidate then forces a redraw with the new list.
            palettesView.colorList.clear()
            palettesView.colorList.addAll(palettes.getColorList())
            // Turning off anti-aliasing and bitmap filtering keeps the edges between color bands
            // hard.
            palettesView.paint.isAntiAlias=false
            palettesView.paint.isFilterBitmap=false
            palettesView.invalidate()
            imageView.setImageResource(if (i == selectedIndex)
                R.drawable.ic_draw_palettes_selected
            else
                R.drawable.ic_draw_palettes)
            titleView.setText(palettes.titleResId)
            itemView.tag = i
            itemView.setOnClickListener(DispatchingClickListener(this@PalettesAdapter, 3))
        }
    }

}
