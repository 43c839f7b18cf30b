/*
 * RecyclerView adapter for the colors of a PixelImage that are still to be filled. loadColors must
 * run first, because binding reads pixelImage with !!. Each row is a PixelColorView showing the
 * color's number or a check, plus a ring whose sweep tracks how much of that color is filled. Taps
 * and selectColor change the selection, rebind every row and post an EditColorChangedEvent on the
 * default EventBus. selectNext finds the next unfilled color, wrapping around to the start.
 */
package com.bradalix.pixel.business.edit.widget

import ui.ColorViewHolder
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.event.EditColorChangedEvent
import com.bradalix.pixel.common.model.pixel.PixelColor
import com.bradalix.pixel.common.model.pixel.PixelImage
import app.pixel.create.DispatchRunnable
import org.greenrobot.eventbus.EventBus
import app.media.MainThread
import ui.ColorViewAnimatorListener

class PixelColorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    override fun getItemViewType(position: Int): Int {
        // A single constant view type, so every row uses the same ColorViewHolder.
        return 9999
    }

    var pixelImage: PixelImage? = null
    var selectedColor: PixelColor? = null
    var previousColor: PixelColor? = null
    val items = ArrayList<PixelColor>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pixel_color, parent, false)
        return ColorViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: ColorViewHolder = holder as ColorViewHolder
        val item = items[position]
        val isSelected = item == selectedColor
        val pixelImage = pixelImage!!

        with(viewHolder.colorView) {
            this.pixelColor = item
            this.showProgressRing = isSelected
            this.filled = pixelImage.isFullFillByNumber(item.number)
            // Unfilled colors have their check progress reset to 0, so a recycled view does not
            // carry over a finished check.
            this.checkProgress = if (filled) this.checkProgress else 0f

            this.pixelColor!!.apply {
                val red = Color.red(this.initColor)
                val green = Color.green(this.initColor)
                val blue = Color.blue(this.initColor)
                // The ring uses the swatch's own color at an alpha of 100 out of 255.
                this@with.progressColor = Color.argb(100, red, green, blue)
            }

            // 已填充的比例
            val filledRate: Float = pixelImage.getFilledCountByNumber(item.number) * 1.0f / pixelImage.getTotalCountByNumber(item.number)
            // The filled share becomes degrees of the 360 sweep. For example, 30 of 120 cells
            // filled gives 0.25 and an angle of 90.
            val startAngle = (filledRate * this.fullSweep).toInt()

            if (startAngle == this.progress) {
                // Nothing
            } else if (startAngle - this.progress < 5) {
                cancelAnimator()
                this.setProgress(startAngle)
            } else {
                cancelAnimator()
                progressAnimator = ValueAnimator.ofInt(this.progress, startAngle)
                progressAnimator?.apply {
                    addUpdateListener(ColorViewAnimatorListener(this@with, 1))
                    interpolator = LinearInterpolator()
                    duration = 300
                    start()
                }
            }

        }

        // The item is stored in the row's tag so the shared click listener knows which color was
        // tapped.
        viewHolder.itemView.tag = item
        viewHolder.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val item = v.tag as PixelColor
        selectColor(item)
    }

    fun indexOfNumber(number: Int): Int {
        for (i in 0 until items.size) {
            val item = items[i]
            if (item.number == number) {
                return i
            }
        }
        return -1
    }

    fun selectColor(newPixelColor: PixelColor) {
        if (newPixelColor != selectedColor) {
            selectedColor = newPixelColor
            notifyDataSetChanged()
            EventBus.getDefault().post(EditColorChangedEvent(newPixelColor))
        }
    }

    /**
     * Searches the half-open range from startIdx up to but not including endIdx, and returns -1
     * when every color in it is fully filled.
     */
    fun findFirstUnfilled(startIdx: Int, endIdx: Int, colorList: ArrayList<PixelColor>): Int {
        for (i in startIdx until endIdx) {
            if (!pixelImage!!.isFullFillByNumber(colorList[i].number)) {
                return i
            }
        }

        return -1
    }

    fun loadColors(pixelImage: PixelImage) {
        val notFilledColorList = ArrayList<PixelColor>()
        val colorList = pixelImage.colorList
        // Only colors not yet fully filled are listed, and the first of them becomes the
        // selection.
        colorList.forEach { color ->
            if (!pixelImage.isFullFillByNumber(color.number)) {
                notFilledColorList.add(color)
            }
        }

        items.addAll(notFilledColorList)
        selectedColor = items[0]
        this.pixelImage = pixelImage
        notifyDataSetChanged()
    }

    fun selectNext(pixelColor: PixelColor): PixelColor? {
        val beforeIndex = items.indexOf(pixelColor)
        if (beforeIndex < 0) {
            return null
        }

        // Rebinds the old row so its ring shows the latest fill.
        notifyItemChanged(beforeIndex)

        // Searches after the old index first, then wraps to the start. With 5 items and an old
        // index of 3, index 4 is checked, then 0 to 2, and the old color itself is skipped.
        var newSelectIndex = findFirstUnfilled(beforeIndex + 1, items.size, items)
        if (newSelectIndex < 0) {
            newSelectIndex = findFirstUnfilled(0, beforeIndex, items)
        }

        MainThread.postDelayedOnMainThread(DispatchRunnable(10, this, pixelColor), 800)
        // Only returns the candidate; selecting it is left to the caller.
        return if (newSelectIndex >= 0) items[newSelectIndex] else null
    }

}
