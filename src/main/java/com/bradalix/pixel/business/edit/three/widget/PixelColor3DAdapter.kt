/*
 * Lists the colors of a 3D model that are not yet fully filled and tracks the selected one. A tap
 * or a selectColor call posts an EditColor3DChangedEvent. setColors must run first, because it
 * fills both lists and picks the first unfilled color. When a color is completed,
 * advanceToNextUnfilled picks the next unfilled color by wrapping around the list. Each row's bind
 * converts filledCount/totalCount into ring degrees and either sets that value or animates to it.
 */
package com.bradalix.pixel.business.edit.three.widget

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.recyclerview.widget.RecyclerView

import app.guide3d.ColorAnimationListener
import app.guide3d.ColorViewHolder
import app.media.MainThread
import app.pixel.create.DispatchRunnable

import app.three.data.PixelColor3D

import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.event.EditColor3DChangedEvent

import org.greenrobot.eventbus.EventBus

class PixelColor3DAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    /**
     * These are the colors shown in the list, which are only those that were unfilled when
     * setColors ran. They may go on to become filled while still listed.
     */
    val items = mutableListOf<PixelColor3D>()
    /**
     * This is every color passed to setColors, whether filled or not.
     */
    private val allColors = mutableListOf<PixelColor3D>()
    var selectedColor: PixelColor3D? = null
    /**
     * This value is only stored here. No code in this adapter reads it.
     */
    var pendingColor: PixelColor3D? = null

    /**
     * Returns null if the color is not listed or if no other listed color is unfilled. The given
     * color is never chosen itself. For example, with 5 items and the current color at index 3, it
     * checks index 4 and then indexes 0 to 2.
     */
    fun advanceToNextUnfilled(color: PixelColor3D): PixelColor3D? {
        val currentIndex = items.indexOf(color)
        if (currentIndex < 0) return null
        // The finished color's row is rebound at once so that its ring and complete state update.
        notifyItemChanged(currentIndex)

        var nextIndex = -1
        for (i in (currentIndex + 1) until items.size) {
            if (items[i].filledCount != items[i].totalCount) {
                nextIndex = i
                break
            }
        }
        if (nextIndex < 0) {
            for (i in 0 until currentIndex) {
                if (items[i].filledCount != items[i].totalCount) {
                    nextIndex = i
                    break
                }
            }
        }

        val delayMs = 800L
        // Runs DispatchRunnable with this adapter and the color on the main thread after 800 ms.
        // The chosen next color is returned right away without waiting for it.
        MainThread.postDelayedOnMainThread(DispatchRunnable(7, this, color), delayMs)

        return if (nextIndex >= 0) items[nextIndex] else null
    }

    fun selectColor(newPixelColor: PixelColor3D) {
        // Selecting the color that is already selected does nothing and posts no event.
        if (newPixelColor != selectedColor) {
            selectedColor = newPixelColor
            // The whole list is rebound, because both the old and the new selected rows must
            // redraw.
            notifyDataSetChanged()
            EventBus.getDefault().post(EditColor3DChangedEvent(newPixelColor))
        }
    }

    /**
     * Every color of the model, finished ones included, in bean order.
     */
    fun getOriginalItems(): List<PixelColor3D> = allColors

    /**
     * In a tool mode nothing shows as selected; the color to restore afterwards moves on instead.
     */
    fun changePendingColor(color: PixelColor3D) {
        pendingColor = color
    }

    fun setColors(colorList: List<PixelColor3D>) {
        allColors.clear()
        allColors.addAll(colorList)
        items.clear()
        for (color in colorList) {
            if (color.filledCount != color.totalCount) {
                items.add(color)
            }
        }
        // At least one color must be unfilled, or items[0] throws. A new color set always resets
        // the selection to the first unfilled color.
        selectedColor = items[0]
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ColorViewHolder
        val PixelColor = items[position]
        // Equality, not identity, decides which row is selected.
        val selected = PixelColor == selectedColor

        h.colorView.pixelColor = PixelColor
        h.colorView.selected = selected
        h.colorView.complete = PixelColor.filledCount == PixelColor.totalCount
        // A complete row keeps the check-mark progress it already has, while any other row resets
        // it to 0.
        h.colorView.pathProgress = if (h.colorView.complete) h.colorView.pathProgress else 0f
        val red = android.graphics.Color.red(PixelColor.color)
        // The view's pixelColor was just set to this item, so all three channels come from the
        // same color. The ring is that color at alpha 100 of 255.
        val green = android.graphics.Color.green(h.colorView.pixelColor!!.color)
        val blue = android.graphics.Color.blue(h.colorView.pixelColor!!.color)
        h.colorView.ringColor = android.graphics.Color.argb(100, red, green, blue)
        // The fill ratio is scaled to degrees. For example, 3 of 12 filled with maxProgress 360
        // gives 90.
        val progress = (PixelColor.filledCount * 1f / PixelColor.totalCount * h.colorView.maxProgress).toInt()
        if (progress != h.colorView.progress) {
            // 增加阈值判断
            if (progress - h.colorView.progress < 5) {
                // 如果progress和当前值之间的差值小于5，则直接设置新值不需要有动画效果
                h.colorView.cancelAnimator()
                h.colorView.setProgress(progress)
            } else {
                h.colorView.cancelAnimator()
                val animator = ValueAnimator.ofInt(h.colorView.progress, progress)
                h.colorView.animator = animator
                animator.addUpdateListener(ColorAnimationListener(h.colorView, 0))
                animator.interpolator = LinearInterpolator()
                animator.duration = 300L
                animator.start()
            }
        }

        // The tag carries the item, so one shared click listener can tell which color was tapped.
        h.itemView.tag = PixelColor
        h.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val pixelColor = v.tag as PixelColor3D
        selectColor(pixelColor)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_color_3d, parent, false)
        return ColorViewHolder(v)
    }

    override fun getItemViewType(position: Int): Int {
        // All rows share this single view type.
        return 9999
    }
}
