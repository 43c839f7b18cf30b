/*
 * Draws its image inside a rounded-corner clip that is inset by the view's padding, and keeps the
 * view square. When locked is true, it also dims the image with a translucent overlay and centers
 * a lock icon on top. The clip path and the scaled icon are each built on the first draw that
 * needs them and then kept in fields for later draws. The canvas is saved before clipping and
 * restored at the end, so the clip and overlay do not affect drawing after this view.
 */
package com.bradalix.pixel.business.library.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.bradalix.pixel.R

open class LCImageView(
    context: Context,
    attrs: AttributeSet
) : AppCompatImageView(context, attrs) {

    val cornerRadius = context.resources.getDimension(R.dimen.divider_two_dp)
    /**
     * The same inset is used for the padding on all four sides and for the clip rectangle, so the
     * rounded corners line up with the padded image.
     */
    val padding = context.resources.getDimension(R.dimen.divider_two_dp).toInt()
    val overlayColor = Color.parseColor("#80000000")
    var lockBitmap: Bitmap? = null
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var clipPath: Path? = null
    var locked = false

    init {
        // Smooths the lock icon when it is drawn with this paint.
        paint.isFilterBitmap = true
        setPadding(padding, padding, padding, padding)
    }

    override fun onDraw(canvas: Canvas) {
        // The path is built once from the size at the first draw and reused after that. For
        // example, a 100px view with 2px padding clips to the rectangle from 2 to 98 on both axes.
        if (this.clipPath == null) {
            this.clipPath = Path()
            clipPath!!.addRoundRect(
                padding * 1f,
                padding * 1f,
                width * 1f-padding,
                height * 1f-padding,
                cornerRadius,
                cornerRadius,
                Path.Direction.CW
            )
        }
        canvas.save()
        val clipPath = clipPath
        // With a zero radius the clip is skipped, and the image draws unclipped.
        if (cornerRadius != 0f && clipPath != null) {
            canvas.clipPath(clipPath)
        }
        // The image draws inside the clip, and the overlay and icon draw after it so they appear
        // on top.
        super.onDraw(canvas)
        if (locked) {
            canvas.drawColor(overlayColor)
            if (lockBitmap == null) {
                var bitmap =
                    BitmapFactory.decodeResource(this.resources, R.drawable.ic_family_lock)

                // Scale the lock icon to the target width, keeping its aspect ratio
                val bitmapWidth = context.resources.getDimension(R.dimen.horizontal_32_dp).toInt()
                val modeWidth: Float = bitmapWidth * 1.0f
                // For example, a 64x48 icon with a 32px target gives a scale of 0.5 and a 32x24
                // result.
                val midScale: Float = modeWidth / bitmap.width
                val scaledWidth: Int = (bitmap.width * midScale).toInt()
                val modeHeight: Int = (bitmap.height * midScale).toInt()
                lockBitmap = bitmap.run {
                    if (bitmap.isRecycled) {
                        null
                    } else {
                        // On OutOfMemoryError, it runs GC and finalization and retries once. A
                        // second failure propagates out of onDraw.
                        try {
                            Bitmap
                                .createScaledBitmap(bitmap, scaledWidth, modeHeight, true)
                        } catch (error: OutOfMemoryError) {
                            System.gc()
                            Runtime.getRuntime().runFinalization()
                            System.gc()
                            Bitmap
                                .createScaledBitmap(bitmap, scaledWidth, modeHeight, true)
                        }

                    }
                }
            }

            lockBitmap?.apply {
                // Centers the icon. For example, a 100px view with a 32px icon gives a left edge
                // of 34.
                val left = (this@LCImageView.width - this.width) / 2F
                val top = (this@LCImageView.height - this.height) / 2F
                canvas.drawBitmap(this, left, top, paint)
            }
        }
        canvas.restore()
    }

    // Measures with the width spec on both axes, keeping the view square.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

}
