/*
 * Holds the paint, cell size and eight burst offsets that each RectAnimator reads. It starts one
 * RectAnimator per fill area unless it is disabled or activeAnimators already holds one for an
 * equal area.
 */
package app.pixel.fill

import android.graphics.Paint
import com.bradalix.pixel.business.edit.normal.widget.NormalImageView
import com.bradalix.pixel.common.model.pixel.FillArea
import com.bradalix.pixel.common.model.pixel.PixelImage
import java.util.concurrent.CopyOnWriteArrayList

class FillAnimator(val view: NormalImageView, val pixelImage: PixelImage) {
    val paint = Paint()
    val sideLength = pixelImage.backgroundSideLength
    val activeAnimators = CopyOnWriteArrayList<RectAnimator>()
    val particleSize = sideLength * 0.9f
    var enabled = true
    /**
     * Offsets for eight particles. Indices 0 to 3 go up, right, down and left by 1.5 cells, and 4
     * to 7 go diagonally by one cell per axis. For example, sideLength 10 gives (0,-15) and
     * (10,-10).
     */
    val offsetsX: List<Float> = listOf(*arrayOf(
        0f, sideLength * 1.5f, 0f, -sideLength * 1.5f,
        sideLength * 1.5f / 1.5f, sideLength * 1.5f / 1.5f,
        -sideLength * 1.5f / 1.5f, -sideLength * 1.5f / 1.5f
    ))
    val offsetsY: List<Float> = listOf(*arrayOf(
        -sideLength * 1.5f, 0f, sideLength * 1.5f, 0f,
        -sideLength * 1.5f / 1.5f, sideLength * 1.5f / 1.5f,
        sideLength * 1.5f / 1.5f, -sideLength * 1.5f / 1.5f
    ))


    fun startFill(fillArea: FillArea) {
        if (!enabled) {
            return
        }
        for (animator in activeAnimators) {
            if (animator != null && fillArea == animator.fillArea) {
                return  // Анимация для данной позиции уже запущена
            }
        }

        val rectAnimator = RectAnimator(this, fillArea)
        activeAnimators.add(rectAnimator)
        rectAnimator.start()
    }
}
