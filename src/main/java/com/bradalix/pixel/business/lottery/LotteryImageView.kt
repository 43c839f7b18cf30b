/*
 * Draws a prize wheel and spins it. The background image rotates by an accumulated angle, while a
 * center bitmap stays upright on top. spin() charges one lottery unless the spin is free. It then
 * picks a random advance of 1 to 8 slots over an eight-entry prize list and moves selectedIndex by
 * that many. A ValueAnimator turns the wheel over 3 seconds, and the prize list is passed to
 * AnimationEndListener. The spinning flag blocks a new spin while it is set.
 */
package com.bradalix.pixel.business.lottery

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.media.SafeToast
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.quests.ToolAndCount
import com.bradalix.pixel.common.model.user.UserProxy
import kotlin.random.Random
import app.reward.AnimationEndListener

class LotteryImageView : AppCompatImageView {
    /**
     * The angle in degrees keeps growing across spins and is never wrapped to 0–360. onDraw reads
     * it on every frame.
     */
    private var rotation = 0f
    /**
     * The prize slot index persists between spins and always wraps within 0..7.
     */
    var selectedIndex = 0
    var spinning = false
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var firstSpin = false
    var centerBitmap: Bitmap? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        paint.isFilterBitmap = true
        scaleType = ImageView.ScaleType.FIT_XY
        setImageResource(R.drawable.wheel_bg)
        firstSpin = true
    }

    fun spin(free: Boolean) {
        if (spinning) return

        // A paid spin needs a positive count and costs exactly one. With a count of 0, a toast is
        // shown and nothing else changes.
        if (!free) {
            if (UserProxy.lottery > 0) {
                UserProxy.incrementLottery(-1)
            } else {
                SafeToast.showToast(App.instance, App.instance, R.string.insufficient_lotteries, 0)
                return
            }
        }

        spinning = true

        // The list has eight entries, one per 45-degree step, since 8 × 45 = 360. Each entry is a
        // list of ToolAndCount.
        val itemList = ArrayList<Any?>()
        itemList.add(arrayListOf(ToolAndCount(5, 5)))
        itemList.add(arrayListOf(ToolAndCount(4, 1)))
        itemList.add(arrayListOf(ToolAndCount(5, 10)))
        itemList.add(arrayListOf(ToolAndCount(3, 2)))
        itemList.add(arrayListOf(
            ToolAndCount(5, 10),
            ToolAndCount(4, 1),
            ToolAndCount(3, 1)
        ))
        itemList.add(arrayListOf(ToolAndCount(4, 2)))
        itemList.add(arrayListOf(ToolAndCount(2, 1)))
        itemList.add(arrayListOf(ToolAndCount(3, 1)))

        // r falls in 1..8. For example, selectedIndex 6 with r 3 steps through 7, 0, then 1.
        val r = Random.Default.nextInt(0, itemList.size) + 1
        for (index in 0 until r) {
            if (++selectedIndex >= itemList.size) selectedIndex = 0
        }

        // Two full turns plus 45 degrees per advanced slot; the first spin is offset by half a slot
        val offset = if (firstSpin) 22.5f else 0f
        // For example, a first spin from 0 with r 3 targets 0 + 720 + 135 − 22.5 = 832.5 degrees.
        val targetDegree = rotation + (360 * 2) + (r * 45) - offset
        firstSpin = false

        val animator = ValueAnimator.ofFloat(rotation, targetDegree)
        // Each frame stores the animated angle and invalidates the view, so onDraw redraws at the
        // new rotation.
        animator.addUpdateListener {
            rotation = it.animatedValue as Float
            invalidate()
        }
        animator.addListener(AnimationEndListener(1, this, itemList))
        animator.duration = 3000
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // Only the background drawn by super is rotated. The center bitmap is drawn after restore,
        // so it stays unrotated.
        canvas.rotate(rotation, width / 2.0f, height / 2.0f)
        super.onDraw(canvas)
        canvas.restore()

        if (centerBitmap == null) {
            // The bitmap is decoded once on the first draw and reused after that. The null check
            // below skips drawing if decoding fails.
            centerBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.wheel_center)
        }
        val bitmap = centerBitmap
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, (width - centerBitmap!!.width) / 2f, (height - centerBitmap!!.height) / 2f, paint)
        }
    }

    // Keep the view square, sized by its width
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
