package app.pixel.fill

import com.bradalix.pixel.business.edit.normal.widget.NormalImageView
import com.bradalix.pixel.common.model.pixel.PixelImage
import java.util.concurrent.CopyOnWriteArrayList

/** Holds the running fill ripples of the normal canvas, which draws them. */
class FillRippleHost(val view: NormalImageView, val pixelImage: PixelImage) {
    /** Side of one cell in image pixels. */
    val cellSize = pixelImage.backgroundSideLength
    val ripples = CopyOnWriteArrayList<FillRipple?>()
}
