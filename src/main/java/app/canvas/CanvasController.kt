package app.canvas

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import app.animation.DrawAnimatorLayer
import app.animation.FillLayer
import app.widget.FillColorView
import com.bradalix.pixel.business.create.draw.DrawImageView
import com.bradalix.pixel.business.edit.mirror.widget.MirrorImageView
import com.bradalix.pixel.common.model.pixel.FillArea
import com.bradalix.pixel.common.model.pixel.PixelImage

/**
 * Fill layer and fill animations of a drawing (mode 0, [DrawImageView]) or mirror (mode 1,
 * [MirrorImageView]) canvas: turns touch points into cell fills.
 */
class CanvasController private constructor(
    val view: FillColorView,
    val image: PixelImage,
    val mode: Int,
    val layer: FillLayer,
) {
    val fillHandler: DrawAnimatorLayer
    private val values = FloatArray(9)

    constructor(view: DrawImageView, image: PixelImage) : this(view, image, 0, FillLayer(view, image))

    constructor(view: MirrorImageView, image: PixelImage) : this(view, image, 1, FillLayer(view, image))

    init {
        fillHandler = if (mode == 0) {
            DrawAnimatorLayer(view as DrawImageView, this, image)
        } else {
            DrawAnimatorLayer(view as MirrorImageView, this, image)
        }
        if (mode == 0) layer.redrawLayer() else layer.redrawLayerNotify(false)
    }

    fun draw(canvas: Canvas, matrix: Matrix, visibleRect: Rect) {
        matrix.getValues(values)
        layer.drawLayerTo(canvas, values, matrix, visibleRect)
        fillHandler.draw(canvas, matrix)
    }

    /**
     * Fills the cell under [point] (image pixels) with [color] unless it already holds it; a
     * mirror canvas fills numbered cells only. [animate] plays the fill animation first.
     */
    fun fillAt(point: PointF, color: Int, animate: Boolean, force: Boolean) {
        val side = image.backgroundSideLength
        val x = (point.x / side).toInt()
        val y = (point.y / side).toInt()
        if (point.x < 0 || point.y < 0 || x >= image.width || y >= image.height) {
            return
        }
        if (mode == 1 && image.isEmpty(x, y)) {
            return
        }
        val area = FillArea(color, x, y)
        if (!force && image.filledAreaMap[area.hashKey]?.color == color) {
            return
        }
        if (animate) {
            fillHandler.onFill(area, point)
        } else {
            onFill(point, color, false, force)
        }
    }

    /**
     * Puts [color] into the cell under [point] at once. On a mirror canvas a colour that is not the
     * cell's own is kept half transparent: a wrong cell ([FillArea.isRightColor]) that the clear
     * tool removes.
     */
    fun onFill(point: PointF, color: Int, animate: Boolean, force: Boolean) {
        val side = image.backgroundSideLength
        val area = FillArea(color, (point.x / side).toInt(), (point.y / side).toInt())
        if (mode == 1 && color != image.getColorByPosition(area.x, area.y)) {
            area.color = Color.argb(128, Color.red(color), Color.green(color), Color.blue(color))
        }
        layer.fillArea(area)
        // A drawing with its symmetry line shown paints the mirrored cell too.
        if (mode == 0 && layer.showCenterLine && area.x != image.width - 1 - area.x) {
            layer.fillArea(FillArea(color, image.width - 1 - area.x, area.y))
        }
    }
}
