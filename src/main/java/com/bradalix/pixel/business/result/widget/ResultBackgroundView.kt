/*
 * Draws an animated backdrop of seven squares at fixed positions relative to the screen.
 * Construction creates and starts one BackgroundDotAnimator per square. onDraw reads each
 * animator's position, size, direction and current fraction to spin its square about its centre.
 * setPaused stores the running flag and either schedules or cancels a RestartRunnable bound to
 * this view.
 */
package com.bradalix.pixel.business.result.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import app.result.render.BackgroundDotAnimator
import app.result.render.RestartRunnable
import app.media.AppUtils
import java.util.concurrent.CopyOnWriteArrayList

class ResultBackgroundView(context: Context, attrs: AttributeSet) :
    View(context, attrs) {
    /**
     * Being copy-on-write, the list can be iterated by onDraw while it changes elsewhere without a
     * ConcurrentModificationException.
     */
    val ripples: CopyOnWriteArrayList<BackgroundDotAnimator?>
    private var running = true

    private val screenWidth: Int
    private val screenHeight: Int
    private val screenHeightFloat: Float
    private val rippleBaseSize: Float

    /**
     * The three lists are read by the same index, so they must stay the same length; the count is
     * taken from xFractions.
     */
    private val xFractions: List<Float>
    private val yFractions: List<Float>
    private val sizeFractions: List<Float>

    private lateinit var restartTask: RestartRunnable

    init {
        ripples = CopyOnWriteArrayList<BackgroundDotAnimator?>()
        screenWidth = AppUtils.getScreenWidth(context)
        screenHeight = AppUtils.getScreenHeight(context)
        screenHeightFloat = screenHeight.toFloat()
        rippleBaseSize = getResources().getDimension(2131166013)

        xFractions =
            listOf(*
                arrayOf(
                    0.06f,
                    0.52f,
                    0.95f,
                    0.6f,
                    0.34f,
                    0.7f,
                    0.18f
                )
            )
        yFractions =
            listOf(*
                arrayOf(
                    0.62f,
                    0.93f,
                    0.78f,
                    0.85f,
                    0.97f,
                    0.92f,
                    0.75f
                )
            )
        sizeFractions =
            listOf(*
                arrayOf(
                    0.62f,
                    0.91f,
                    0.78f,
                    0.85f,
                    0.59f,
                    0.72f,
                    0.83f
                )
            )

        val count = xFractions.size
        // Positions scale with the screen and sizes with the dimension: on a 1080x1920 screen the
        // first square starts at (64, 1190).
        for (i in 0..<count) {
            val px = (xFractions.get(i) * screenWidth).toInt()
            val py = (yFractions.get(i) * screenHeight).toInt()
            val size = (sizeFractions.get(i) * rippleBaseSize).toInt()
            val rippleAnimator = BackgroundDotAnimator(this, px, py, size)
            ripples.add(rippleAnimator)
            rippleAnimator.start()
        }

        if (!running) {
            postDelayed(restartTask, 1000L)
        }
        this.restartTask = RestartRunnable(this)
    }

    /**
     * false (resumed) schedules restartTask after one second; true (paused) cancels any pending
     * run.
     */
    fun setPaused(isRunning: Boolean) {
        // removeCallbacks drops only a restartTask that is still waiting; one that has already run
        // is not undone.
        this.running = isRunning
        if (!isRunning) {
            if (!isRunning) {
                postDelayed(restartTask, 1000L)
            }
        } else {
            removeCallbacks(restartTask)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (ripples.size > 0) {
            for (ripple in ripples) {
                if (ripple != null) {
                    // save and restore keep each rotation from carrying over to the next square.
                    canvas.save()
                    // Flipped squares turn counterclockwise; at fraction 0.5 the angle is 90
                    // degrees either way, reaching 180 at the end.
                    val direction = if (ripple.flipped) -1 else 1
                    val angle = direction * 180 * ripple.animatedFraction
                    canvas.rotate(
                        angle,
                        ripple.x + ripple.size / 2f,
                        (ripple.y + ripple.size / 2).toFloat()
                    )
                    canvas.drawRect(
                        ripple.x.toFloat(),
                        ripple.y.toFloat(),
                        (ripple.x + ripple.size).toFloat(),
                        (ripple.y + ripple.size).toFloat(),
                        ripple.paint!!
                    )
                    canvas.restore()
                }
            }
        }
    }
}
