package app.fill

import android.graphics.PointF
import com.bradalix.pixel.common.model.pixel.FillArea

/** Takes one cell fill at a touch point (image pixels). */
interface FillHandler {
    fun onFill(area: FillArea, point: PointF)
}
