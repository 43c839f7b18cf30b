/*
 * Lists palette colors as numbered swatches and, on a tap, highlights where that color sits in the
 * shared RegionImageView. A click rebuilds imageView.fillAreas with one FillArea per matching
 * pixel and redraws the image. It then counts the pixels of every palette color and writes a
 * summary to infoView. imageView and items are lateinit and must be set before binding or
 * clicking. imageView.image and pixels must be non-null when a swatch is tapped.
 */
package com.bradalix.pixel.business.debug.region

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.pixel.FillArea
import com.bradalix.pixel.common.model.pixel.PixelColor
import support.ColorItemCallback
import support.ColorViewHolder
import codec.ByteCodec

class RegionColorAdapter : RecyclerView.Adapter<ViewHolder>(), ColorItemCallback,
    View.OnClickListener {

    lateinit var imageView: RegionImageView
    lateinit var items: ArrayList<PixelColor>
    var infoView: TextView? = null

    override fun getItemViewType(position: Int): Int {
        return 9999
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ColorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_ds_region_color, parent, false))
    }

    /**
     * The row position goes into the tag so that the one shared click listener can find the item.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = items[position]
        (viewHolder as ColorViewHolder).apply {
            numberView.setBackgroundColor(item.initColor)
            numberView.text = item.number.toString()
            numberView.setTextColor(ByteCodec.contrastColor(item.initColor))
            itemView.tag = position
        }
        viewHolder.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val position = v!!.tag as Int
        val pixelColor = items[position]
        val color = pixelColor.initColor
        imageView.fillAreas.clear()
        // Scans pixels row by row. With width 10, cell (3, 2) reads index 2*10+3 = 23. Each exact
        // color match becomes a FillArea that RegionImageView draws as a square.
        for (y in 0 until imageView.image!!.height) {
            for (x in 0 until imageView.image!!.width) {
                val index = y * imageView.image!!.width + x
                if (color == imageView.pixels!![index]) {
                    imageView.fillAreas.add(FillArea(color, x, y))
                }
            }
        }
        imageView.invalidate()
        val numbers = ArrayList<Int>()
        // Rescans the whole image for each palette entry, so one click costs items.size × width ×
        // height comparisons.
        for (item in items) {
            val color = item.initColor
            val count = run {
                var count = 0
                for (y in 0 until imageView.image!!.height) {
                    for (x in 0 until imageView.image!!.width) {
                        val index = y * imageView.image!!.width + x
                        if (color == imageView.pixels!![index]) {
                            count++
                        }
                    }
                }
                count
            }
            // Collect the numbers of colors that cover at most 30 cells
            if (count <= 30) {
                numbers.add(item.number)
            }
        }

        val s = numbers.joinToString()
        // The summary gives the tapped color's number and its cell count (fillAreas.size). It then
        // lists the color numbers with at most 30 cells, separated by ", ", and the list is empty
        // if there are none.
        infoView?.text = "${pixelColor.number}号色共${imageView.fillAreas.size}个色块\n色块数<=30的色号为：$s"
        // Rebinds every row, which also sets each row's click listener again.
        notifyDataSetChanged()
    }
}
