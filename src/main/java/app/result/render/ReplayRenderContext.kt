/*
 * Holds the state for writing one replay video: an offscreen bitmap, canvas and paint sized from
 * the view's canvas bitmap, plus the encoder and thread slots that ReplayTaskThread fills and
 * clears.
 */
package app.result.render

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bradalix.pixel.business.result.widget.PixelReplayView
import com.bradalix.pixel.common.model.pixel.FillArea
import resultui.PixelReplayFrames
import video.encode.VideoEncoder

class ReplayRenderContext
internal constructor(private val replayView: PixelReplayView,
             frameSource: PixelReplayFrames
) {
    var renderThread: Thread? = null
    internal var width = 0
    internal var height = 0
    var bitmap: Bitmap? = null
    var canvas: Canvas? = null
    var paint: Paint? = null
    var writer: VideoEncoder? = null
    var frameSource: PixelReplayFrames? = null

    init {
        this.frameSource = frameSource
        try {
            width = replayView.canvasBitmap!!.width
            height = replayView.canvasBitmap!!.height

            // Rounds each odd size up by one so the encoder gets even dimensions, e.g. 301 x 200
            // becomes 302 x 200.
            width += if (width % 2 != 0) 1 else 0
            height += if (height % 2 != 0) 1 else 0

            bitmap = Bitmap.createBitmap(width, height, replayView.canvasBitmap!!.config)
            canvas = Canvas(bitmap!!)
            paint = Paint()

        } catch (e: Exception) {
            // If the view has no canvas bitmap, the error is only printed, so bitmap, canvas and
            // paint stay null and width and height stay 0.
            e.printStackTrace()
        }

    }

    companion object {

        /**
         * Paints one grid cell as a cellSize square at column and row times cellSize, e.g.
         * cellSize 10 at (3, 4) fills 30,40 to 40,50; rc.paint must be set.
         */
        fun drawFillArea(rc: ReplayRenderContext, fillArea: FillArea, canvas: Canvas?) {
            if (canvas != null) {
                val cellSize = rc.replayView.cellSize
                rc.paint!!.color = fillArea.color
                val x = fillArea.x * cellSize
                val y = fillArea.y * cellSize
                canvas.drawRect(
                    x.toFloat(), y.toFloat(), (x + cellSize).toFloat(), (y + cellSize).toFloat(),
                    rc.paint!!
                )
            }
        }



        fun clearThread(rc: ReplayRenderContext) {
            rc.renderThread = null
        }
    }
}
