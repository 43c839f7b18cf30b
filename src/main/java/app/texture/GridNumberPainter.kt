package app.texture

import android.graphics.Paint
import com.bradalix.pixel.common.model.pixel.PixelImage

/**
 * Settings of the number layer of the normal canvas, which draws a number and a grid square in
 * each visible cell once the zoom passes [threshold].
 */
class GridNumberPainter {
    lateinit var pixelImage: PixelImage
    /** Number drawn bold and larger; -1 for none. */
    var selectedNumber = -1
    lateinit var gridPaint: Paint
    lateinit var textPaint: Paint
    /** Half a cell in image pixels. */
    var offset = 0.0f
    var sideLength = 0
    /** Text size in image pixels, scaled with the zoom. */
    var textSize = 0.0f
    /** Added to the cell centre so the text sits centred vertically. */
    var textOffsetY = 0.0f
    /** Zoom above which numbers are drawn. */
    var threshold = 0.0f
}
