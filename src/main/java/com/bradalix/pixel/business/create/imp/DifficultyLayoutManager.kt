/*
 * Lays the difficulty entries out in a horizontal row and restyles every attached child on each
 * scroll: the number nearest the centre is drawn largest, highest and in selectedColor, while the
 * others shrink, drop and fade toward unselectedColor. Each scroll records the child with the
 * largest scale in centerPosition; once scrolling goes idle, a changed centre is written to the
 * callback fragment's selectedIndex and pixelate() is called on it. onLayoutChildren also runs the
 * styling pass and makes a one-time jump to position 0 on first layout, unless state is being
 * restored.
 */
package com.bradalix.pixel.business.create.imp

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Color
import android.os.Parcelable
import android.util.DisplayMetrics
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bradalix.pixel.R
import app.pixel.create.ImportLayoutCallback
import kotlin.math.abs

class DifficultyLayoutManager(val context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    val maxTranslationY = context.resources.getDimension(R.dimen.C3_5)
    val scaleReduction = 0.3333333f
    val selectedColor = Color.parseColor("#323160")
    val unselectedColor = Color.parseColor("#AC9DC5")
    val argbEvaluator: ArgbEvaluator = ArgbEvaluator()

    /**
     * Index into getChildAt of the child with the largest scale at the last scroll; -1 until the
     * first scroll.
     */
    var centerPosition = -1
    /**
     * Last centre handed to the fragment, so an idle state with an unchanged centre triggers no
     * new pixelate().
     */
    var lastReportedPosition = -1

    var importListener: ImportLayoutCallback? = null

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // Large extra space on both sides keeps off-screen entries laid out as children, so they
        // get styled too.
        extraLayoutSpace[0] = 10000
        extraLayoutSpace[1] = 10000
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Scrolls by 1 px only to run the styling pass in scrollHorizontallyBy over the children
        // present before layout.
        scrollHorizontallyBy(1, recycler, state)
        // pendingScrollPosition starts at 0, so the first layout with items jumps to position 0 at
        // offset 0 and then clears it; later layouts skip this.
        if (pendingScrollPosition >= 0 && state?.itemCount ?: 0 > 0) {
            scrollToPositionWithOffset(pendingScrollPosition, 0)
            pendingScrollPosition = -1
        }
        super.onLayoutChildren(recycler, state)
    }

    var pendingScrollPosition = 0

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Clearing the pending jump lets the restored scroll position stand instead of being reset
        // to 0.
        pendingScrollPosition = -1
        super.onRestoreInstanceState(state)
    }

    override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Only a changed centre reaches the fragment; with no callback set, the centre is
            // still marked as reported.
            if (lastReportedPosition != centerPosition) {
                lastReportedPosition = centerPosition
                importListener?.let {
                    val fragment = it.fragment
                    fragment.selectedIndex = centerPosition
                    fragment.pixelate()
                }
            }
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        val center = width / 2f
        val len = childCount
        var midPosition = 0
        var midScale = 0f
        for (i in 0 until len) {
            val child = getChildAt(i)!!
            val number = child.findViewById<TextView>(R.id.difficulty_number)
            val left = getDecoratedLeft(child)
            val right = getDecoratedRight(child)
            val childCenter = (left + right) / 2f
            val distance = center - childCenter
            // Children within a third of the width of the centre are styled linearly, e.g. width
            // 900 and child centre 600 give distance -150, fraction 150/300 = 0.5, scale 1 -
            // 0.333*0.5 ≈ 0.83, half of maxTranslationY and a colour halfway between the two.
            if (abs(distance) <= width / 3f) {
                // Shrink, lower and fade the number the farther it is from the centre
                val fraction = abs(distance) / (width / 3f)
                val scale = 1f - scaleReduction * fraction
                number.scaleX = scale
                number.scaleY = scale
                number.translationY = maxTranslationY * fraction
                number.setTextColor(argbEvaluator.evaluate(fraction, selectedColor, unselectedColor) as Int)
                // Strict comparison keeps the first child on ties; if no child is in range,
                // midPosition stays 0.
                if (midScale < scale) {
                    midPosition = i
                    midScale = scale
                }
            } else {
                // Out of range, a child gets the fraction-1 end state: scale about 0.67, full drop
                // and unselectedColor.
                val scale = 1f - scaleReduction
                number.scaleX = scale
                number.scaleY = scale
                number.translationY = maxTranslationY
                number.setTextColor(unselectedColor)
            }
        }
        if (midPosition != centerPosition) {
            centerPosition = midPosition
        }
        return scrolled
    }

    inner class MyLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * 0 is SNAP_TO_ANY, so there is no preference for aligning the target's start or end.
         */
        override fun getHorizontalSnapPreference(): Int = 0

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Works out to about 100 ms per inch of travel on any density, e.g. 0.25 ms per pixel
            // at 400 dpi.
            return 100f / displayMetrics.densityDpi
        }
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        try {
            val linearSmoothScroller = MyLinearSmoothScroller(context)
            linearSmoothScroller.targetPosition = position
            startSmoothScroll(linearSmoothScroller)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
