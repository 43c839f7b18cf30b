/*
 * Shows one bottom-bar tab as a label over two stacked Lottie icons, with only one icon visible at
 * a time. updateSelection is the only entry point. It remembers the last state in a private flag,
 * so a repeated call with the same state only refreshes visibility. A real change starts a new
 * ValueAnimator that feeds a BottomBarLottieUpdater. Clicks are caught on the inner click area but
 * reported with the item view as the source.
 */
package com.bradalix.pixel.business.main.tab

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bradalix.pixel.R
import app.tab.BottomBarLottieUpdater

class BottomBarItemView(context: Context, attributeSet: AttributeSet?) : RelativeLayout(context, attributeSet) {
    /**
     * Durations in milliseconds for selecting (700) and deselecting (500); both animate the same 0
     * to 1 range, so only the speed differs.
     */
    val showDuration = 700
    val hideDuration = 500

    /**
     * Label colours; the label switches colour at once and is never animated.
     */
    val inactiveColor = Color.parseColor("#C3B5DB")
    val activeColor = Color.parseColor("#323160")

    val hintView: View
    val selectedIcon: LottieAnimationView
    val normalIcon: LottieAnimationView
    val label: TextView
    val clickArea: View

    private var selected = false
    /**
     * Kept so the next state change can cancel a transition that is still running.
     */
    var animator: ValueAnimator? = null

    init {
        // Inflating with this as root attaches the layout and returns this view, so the lookups
        // below search the item itself.
        val view = LayoutInflater.from(context).inflate(R.layout.view_main_tab_item, this)
        hintView = view.findViewById(R.id.imageTabHint)
        selectedIcon = view.findViewById(R.id.imageTab)
        normalIcon = view.findViewById(R.id.imageTabUnselected)
        label = view.findViewById(R.id.textTabTitle)
        clickArea = view.findViewById(R.id.relativeLayoutTabClick)
    }

    fun updateSelection(selected: Boolean, recover: Boolean) {
        val inactive = inactiveColor
        val active = activeColor
        val titleView: TextView = label
        val unselectedView: LottieAnimationView = normalIcon
        val selectedView: LottieAnimationView = selectedIcon

        if (selected) {
            // Hidden on selection; nothing in this class shows the hint again.
            hintView.visibility = View.GONE
        }

        selectedView.visibility = if (selected) View.VISIBLE else View.GONE
        unselectedView.visibility = if (selected) View.GONE else View.VISIBLE

        // Recover snaps the icons to their end frames and stores the state first, so the check
        // below sees no change and no animation runs. For example, recover with selected true
        // leaves selectedIcon at 1, normalIcon at 0 and the active colour.
        if (recover) {
            selectedView.setProgress(if (selected) 1.0f else 0f)
            unselectedView.setProgress(if (selected) 0f else 1.0f)
            this.selected = selected
            titleView.setTextColor(if (selected) active else inactive)
        }

        if (selected != this.selected) {
            this.selected = selected

            // Rewinds both icons to the start frames of the transition before the animator drives
            // them.
            selectedView.setProgress(if (selected) 0f else 1.0f)
            unselectedView.setProgress(if (selected) 1.0f else 0f)

            // Cancelling stops a half-finished transition from driving the icons after the state
            // flips again.
            animator?.cancel()
            animator = ValueAnimator()
            if (selected) {
                animator!!.duration = showDuration.toLong()
                animator!!.setFloatValues(0f, 1f)
                animator!!.addUpdateListener(BottomBarLottieUpdater(this, 0))

                titleView.setTextColor(active)
            } else {
                animator!!.duration = hideDuration.toLong()
                animator!!.setFloatValues(0f, 1f)
                animator!!.addUpdateListener(BottomBarLottieUpdater(this, 1))

                titleView.setTextColor(inactive)
            }
            animator!!.start()
        }
    }

    /**
     * Passing this instead of clickArea lets MainBottomBarView find the tapped item by identity.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        clickArea.setOnClickListener { l?.onClick(this) }
    }
}
