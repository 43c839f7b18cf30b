/*
 * Shows one editing tool as a tappable image with a pink round badge in its top-right corner.
 * setToolType picks the icon and copies that tool's stock count from UserProxy. refreshIcon
 * switches the background between the normal and the ad variant according to free mode. The badge
 * shows the count, or "AD" when the count is zero. Touches and click listeners are handed to
 * AnimationScaleHelper, which gets the events in place of the view's own handling.
 */
package com.bradalix.pixel.business.edit.widget

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

import com.bradalix.pixel.R
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.model.user.UserProxy
import com.bradalix.pixel.common.widget.scale.AnimationScaleHelper

class PixelToolView(context: Context, attributeSet: AttributeSet) : AppCompatImageView(context, attributeSet) {

    companion object {
        private const val ZERO = 0
        private const val TOOL_TYPE_HINT = 1
        private const val TOOL_TYPE_BUCKET = 2
        private const val TOOL_TYPE_BOMB = 3
        private const val TOOL_TYPE_WAND = 4
        private const val TOOL_TYPE_AUTO_PAINT = 6
        private const val TOOL_TYPE_ERASER = 7
    }

    /**
     * Only the TOOL_TYPE_* values have branches; any other value, such as 5, leaves the count,
     * freeMode and the icon as they were.
     */
    private var toolType = 0
    /**
     * A snapshot taken in setToolType; it changes only if a caller assigns it or calls setToolType
     * again.
     */
    var toolCount = 0
    /**
     * setToolType resets this to false only for the hint and eraser tools; the other tools keep
     * the previous value when their icon is refreshed.
     */
    private var freeMode = false
    /**
     * For the hint tool the badge stays hidden while this is false, unless AppSetting.isEnhancedAD
     * is on.
     */
    var hintShown = false
    private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val badgeColor = Color.parseColor("#FF4487")
    private val countBounds = Rect()
    private val badgeRadius: Float
    val scaleHelper = AnimationScaleHelper(this)

    init {
        val screenLayout = context.resources.configuration.screenLayout
        // `and` binds tighter than `>=` in Kotlin, so the size bits are masked first; both large
        // and xlarge screens count as wide.
        val isWideScreen = screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
        if (isWideScreen) {
            // On wide screens the badge radius equals the 11 dp text size; at density 2 both are
            // 22 px, so the badge is 44 px across.
            val textSize = (context.resources.displayMetrics.density * 11).toInt()
            badgePaint.textSize = textSize.toFloat()
            badgeRadius = textSize.toFloat()
        } else {
            val textSize = (context.resources.displayMetrics.density * 8).toInt()
            badgePaint.textSize = textSize.toFloat()
            // Same 8 dp value as the text size, so the radius again equals the text size.
            badgeRadius = (context.resources.displayMetrics.density * 8).toInt().toFloat()
        }
    }

    fun setToolType(type: Int) {
        toolType = type
        when (toolType) {
            TOOL_TYPE_BUCKET -> {  // 填充
                toolCount = UserProxy.bucketCount
            }
            TOOL_TYPE_BOMB -> {  // 炸弹
                toolCount = UserProxy.bombCount
            }
            TOOL_TYPE_WAND -> {  // 魔法棒
                toolCount = UserProxy.magicWandCount
            }
            TOOL_TYPE_AUTO_PAINT -> {  // 自动填充
                toolCount = UserProxy.autoPaintCount
            }
            TOOL_TYPE_HINT -> {  // 提示
                toolCount = UserProxy.hintCount
                freeMode = false
            }
            TOOL_TYPE_ERASER -> {  // 橡皮擦
                toolCount = UserProxy.clearCount
                freeMode = false
            }
        }
        refreshIcon(freeMode)
    }

    /**
     * Calls the helper with false, then with true 200 ms later, posted on this view's message
     * queue.
     */
    fun dismissAnimated() {
        scaleHelper.playAnimator(false)
        postDelayed({ scaleHelper.playAnimator(true) }, 200L)
    }

    fun refreshIcon(isFreeMode: Boolean) {
        freeMode = isFreeMode
        when (toolType) {
            TOOL_TYPE_BUCKET -> {  // 填充
                setImageResource(R.drawable.ic_recolor)
            }
            TOOL_TYPE_BOMB -> {  // 炸弹
                setImageResource(R.drawable.ic_bomb)
            }
            TOOL_TYPE_WAND -> {  // 魔法棒
                setImageResource(R.drawable.ic_wand)
            }
            TOOL_TYPE_AUTO_PAINT -> {  // 自动填充
                setImageResource(R.drawable.ic_fill)
            }
            TOOL_TYPE_HINT -> {  // 提示
                setImageResource(R.drawable.ic_hint)
            }
            TOOL_TYPE_ERASER -> {  // 橡皮擦
                setImageResource(R.drawable.ic_eraser)
            }
        }
        // The auto-paint tool always gets the normal background, even in free mode.
        if (freeMode && TOOL_TYPE_AUTO_PAINT != toolType) {
            setBackgroundResource(R.drawable.bg_tools_selected_ad)
        } else {
            setBackgroundResource(R.drawable.bg_tools_selected)
        }
        // Forces onDraw, so the badge is redrawn with the current count and state.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (TOOL_TYPE_HINT == toolType && !hintShown && !AppSetting.isEnhancedAD) return
        // Centre at (width - r, r), so the circle touches the top and right edges.
        val badgeCenterX = width - 1F * badgeRadius
        val badgeCenterY = 1F * badgeRadius
        badgePaint.color = badgeColor
        canvas.drawCircle(badgeCenterX, badgeCenterY, badgeRadius, badgePaint)
        badgePaint.color = Color.WHITE
        badgePaint.textAlign = Paint.Align.CENTER
        badgePaint.isFakeBoldText = true
        // A zero count shows "AD" in place of a number; any other value, such as 12, is printed as
        // is.
        val countText = if (toolCount == 0) "AD" else toolCount.toString()
        badgePaint.getTextBounds(countText, ZERO, countText.length, countBounds)
        // Integer division: a 15 px text height moves the baseline down 7 px to centre the text on
        // the circle.
        canvas.drawText(countText, badgeCenterX, badgeCenterY + countBounds.height() / 2, badgePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The helper's result is returned as is, and the ImageView's own touch handling is never
        // run.
        return scaleHelper.onTouchEvent(event)
    }

    /**
     * The listener goes to the helper only; the View's own click listener is never set here.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        scaleHelper.setClickListener(listener)
    }
}
