/*
 * Finishes setting up the drawing screen once loading for a DrawPixelFragment completes. onNext
 * binds the fragment's picture to its DrawImageView, sets the zoom limit and paints a checkerboard
 * background. It then wires in a CanvasController with a FillTouchListener, the grid and symmetry
 * check boxes and a palette adapter. The order matters because later steps read what earlier ones
 * store: DrawCheckedListener reaches the controller and touch listener only through
 * host.imageView. Both the first selected colour and the adapter items come from the same
 * PixelSaveLauncher palette. A load error closes the activity and shows a toast instead.
 */
package app.animation

import app.media.SafeToast
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.widget.CheckBox

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.canvas.CanvasController
import app.media.AppUtils
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.business.create.draw.DrawColorAdapter
import com.bradalix.pixel.business.create.draw.DrawImageView
import com.bradalix.pixel.business.create.draw.DrawPixelFragment
import com.bradalix.pixel.business.edit.widget.EditLoadingView
import com.bradalix.pixel.common.model.simple.SimpleObserver

class DrawPixelLoadObserver(
    private val host: DrawPixelFragment,
    private val loadingView: EditLoadingView
) : SimpleObserver<Any>() {
    override fun onError(e: Throwable) {
        host.requireActivity().finish()
        val app = App.instance
        SafeToast.showToast(app, app, 2131886303, 0)
    }

    override fun onNext(t: Any) {
        // The emitted value must be a Boolean or this cast throws; its value is not used
        // afterwards.
        t as Boolean

        // rootView and pixelImage must already be set on the fragment, or the !! operators throw.
        val root = host.rootView!!

        val drawImageView = root.findViewById<DrawImageView>(R.id.drawImageView)
        host.imageView = drawImageView
        drawImageView.pixelImage = host.pixelImage!!
        // Starts with the palette's first colour, matching curColorIndex 0 set on the adapter
        // below; an empty colour list throws here.
        val paletteColor = PixelSaveLauncher.palettes
            .get(PixelSaveLauncher.paletteIndex).getColorList()[0] as Number
        drawImageView.selectedColor = paletteColor.toInt()

        val screenWidth = AppUtils.getScreenWidth(drawImageView.context).toFloat()
        val context = drawImageView.context
        val screenHeight = if (context == null) {
            0
        } else {
            AppUtils.getDisplayMetrics2(context).heightPixels
        }.toFloat()
        // The zoom limit grows with screen area and is clamped to 6..12. For example, 1080 by 2340
        // gives 2527200 / 129600 = 19.5, which is clamped to 12. A null context makes the height
        // 0, so the limit becomes 6.
        var zoom = (screenWidth * screenHeight) / 129600.0f
        if (zoom < 6.0f) {
            zoom = 6.0f
        }
        if (zoom > 12.0f) {
            zoom = 12.0f
        }
        drawImageView.maxScale = zoom

        // checkerboard background behind the drawing
        val image = drawImageView.pixelImage
        if (image != null) {
            val cellSize = image.backgroundSideLength
            val cols = image.width * cellSize
            val rows = image.height * cellSize
            val bmp = Bitmap.createBitmap(
                cols,
                rows, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bmp)
            val paper = Color.parseColor("#E9E7F1")
            val paint = Paint()

            // Each x, y pair gets a cellSize square at (x * cellSize, y * cellSize). The square is
            // paper where x and y share parity and -1 otherwise, so neighbours alternate: (0,0) is
            // paper, (1,0) is the other colour, (1,1) is paper.
            var y = 0
            while (y < rows) {
                for (x in 0..<cols) {
                    val left = (x * cellSize * 1.0f)
                    val top = (y * cellSize * 1.0f)
                    paint.setColor(if ((((x % 2) == (y % 2)))) paper else -1)
                    canvas.drawRect(
                        left, top, left + cellSize,
                        top + cellSize, paint
                    )
                }
                y++
            }

            drawImageView.setSourceBitmap(bmp)
        }

        // The touch listener gets this same controller instance, so touches and the symmetry box
        // reach the same CanvasController through the view.
        val canvasController = CanvasController(
            drawImageView,
            drawImageView.pixelImage!!
        )
        drawImageView.fillController = canvasController
        drawImageView.touchListener =
            FillTouchListener(drawImageView, canvasController)

        val gridCheckBox = root.findViewById<CheckBox>(R.id.gridCheckBox)
        host.gridCheckBox = gridCheckBox
        // In DrawCheckedListener, type 0 drives the touch lock and type 1 the centre line.
        gridCheckBox.setOnCheckedChangeListener(DrawCheckedListener(host, 0))
        val symmetryCheckBox = root.findViewById<CheckBox>(R.id.symmetryCheckBox)
        host.symmetryCheckBox = symmetryCheckBox
        symmetryCheckBox.setOnCheckedChangeListener(DrawCheckedListener(host, 1))

        val colorRv = root.findViewById<RecyclerView>(R.id.colorRv)
        colorRv.setLayoutManager(
            LinearLayoutManager(
                host.context,
                LinearLayoutManager.HORIZONTAL, false
            )
        )
        val adapter = DrawColorAdapter()
        host.colorAdapter = adapter

        // The adapter lists the same palette used for the starting colour, so index 0 here is the
        // colour already set on the view.
        adapter.items.addAll(
            PixelSaveLauncher.palettes.get(PixelSaveLauncher.paletteIndex).getColorList()
        )
        adapter.curColorIndex = 0
        adapter.notifyDataSetChanged()
        colorRv.setAdapter(host.colorAdapter)

        loadingView.dismissWhenReady(com.amazon.device.ads.TipQueueRunnable(2))

        DrawPixelFragment.updateMusicState()
    }
}
