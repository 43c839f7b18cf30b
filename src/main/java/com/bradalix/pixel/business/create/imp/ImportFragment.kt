/*
 * Shows a picked photo as a pixelated square preview and turns it into a stored numbered picture.
 * onCreate reads the file path and gallery flag; onCreateView wires the close, confirm and
 * difficulty-item listeners, sets up the snapping picker with DifficultyLayoutManager, decodes the
 * file, and in a posted step stores it in sourceBitmap and runs pixelate(). pixelate() scales the
 * photo to difficultyList[selectedIndex]*10 px square and paints it as 5 px blocks into
 * processedBitmap; the layout manager updates selectedIndex and calls pixelate() again when
 * scrolling stops. createPixelImage() reads processedBitmap, so pixelate() must have produced it
 * first.
 */
package com.bradalix.pixel.business.create.imp

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.bradalix.pixel.R
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.ui.BaseFragment
import com.bradalix.pixel.common.widget.ScrollableRecyclerView
import app.pixel.create.DispatchRunnable
import app.pixel.create.ImportClickListener
import app.media.ImageUtils
import app.pixel.ui.PixelImageTask
import com.bradalix.pixel.common.model.pixel.PixelImage
import create.PixelStamp
import create.PixelateConfig
import create.ShapeType
import kotlin.math.max
import kotlin.math.min
import java.util.UUID

class ImportFragment : BaseFragment() {

    var rootView: ViewGroup? = null
    var filePath = ""
    var fromGallery = false
    var previewImage: ImageView? = null
    var sourceBitmap:Bitmap? = null
    var processedBitmap:Bitmap? = null
    var difficultyAdapter: DifficultyAdapter? = null
    var recyclerView: ScrollableRecyclerView?=null
    /**
     * Index into DifficultyAdapter.difficultyList; 1 selects 30, giving a 300×300 working bitmap.
     */
    var selectedIndex = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Missing keys fall back to an empty path and false.
            filePath = requireArguments().getString("filePath", "")
            fromGallery = requireArguments().getBoolean("isFromGallery", false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_import, null, false) as ViewGroup
        rootView!!.findViewById<View>(R.id.close).setOnClickListener(ImportClickListener(this, 0))
        previewImage = rootView!!.findViewById(R.id.preview)
        rootView!!.findViewById<Button>(R.id.confirm_button).setOnClickListener(ImportClickListener(this, 1))
        difficultyAdapter = DifficultyAdapter();
        val layoutManager = DifficultyLayoutManager(requireContext())
        recyclerView = rootView!!.findViewById(R.id.recycler)

        val itemClickListener = ImportClickListener(this, 2)

        difficultyAdapter?.itemClickListener = itemClickListener

        recyclerView?.adapter = difficultyAdapter
        recyclerView?.layoutManager = layoutManager
        val linearSnapHelper: SnapHelper = LinearSnapHelper()
        // The snap helper settles the nearest entry on the centre after a fling, where the layout
        // manager picks it up as the largest-scaled child.
        linearSnapHelper.attachToRecyclerView(recyclerView)
        recyclerView?.setItemViewCacheSize(20)

        recyclerView?.post(DispatchRunnable(0, this, layoutManager));
        recyclerView?.adapter = difficultyAdapter

        // Decoded on the calling thread at full size; a missing or unreadable file yields null,
        // which makes pixelate() return without drawing.
        val source = BitmapFactory.decodeFile(filePath)

        // Posting defers the first pixelate() until the preview is attached and its queue runs.
        previewImage?.post {
            sourceBitmap = source
            pixelate()
        }

        Analyze.sendEvent("create", "action", "import_show")
        return rootView
    }

    fun pixelate() {
        if(sourceBitmap==null){
            return
        }
        // Real levels sit at indices 1..5; e.g. 45 gives a 450×450 bitmap.
        val spaceNum = difficultyAdapter!!.difficultyList[selectedIndex]
        val target: Int;
        val scaledSize = spaceNum*10;
        target = scaledSize
        // Stretches to a square regardless of aspect ratio, without filtering, so each target
        // pixel copies one source pixel.
        val bitmap: Bitmap = Bitmap.createScaledBitmap(sourceBitmap!!, target, target, false);
        var stamp:PixelStamp;
        val shapeType: ShapeType = ShapeType.Square;
        stamp = PixelStamp();
        stamp.opacity=1f;
        stamp.shape=shapeType;
        // Stamp size 5 fixes the block size; createPixelImage() reads on the same 5 px grid.
        stamp.size=5f;
        val mBitmap: Bitmap;
        mBitmap = bitmap;
        val stamps = arrayOf(stamp);

        val colorStamp = stamps[0];

        // prep for painting
        val maskedBitmap = Bitmap.createBitmap(
            mBitmap.width,
            mBitmap.height,
            Bitmap.Config.ARGB_8888
        );
        val p = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG);
        val destinationRect = Rect(0, 0, maskedBitmap.width, maskedBitmap.height);
        val canvas = Canvas(maskedBitmap);

        val drawableWidth: Int = mBitmap.width;
        val drawableHeight: Int = mBitmap.height;
        val canvasWidth: Float = destinationRect.width().toFloat();
        // The target has the same size as mBitmap, so both scales are 1 and the translate is by 0,
        // mapping image pixels one to one.
        val xScale: Float = canvasWidth / drawableWidth;
        val canvasHeight: Float = destinationRect.height().toFloat();
        val yScale: Float = canvasHeight / drawableHeight;
        canvas.save();
        canvas.clipRect(destinationRect);
        canvas.translate(destinationRect.left.toFloat(), destinationRect.top.toFloat());
        canvas.scale(xScale, yScale);

        val width: Int = mBitmap.width
        val height: Int = mBitmap.height
        val size: Float = colorStamp.size;

        // pixalate the photo
        // make sure we are not out of bounds when sampling colors from pixels
        val numX = (width / size + 1).toInt();
        val numY = (height / size + 1).toInt();
        val boundedWidth = (width - 1).toFloat();
        val boundedHeight = (height - 1).toFloat();
        val radius = size / 2f;
        val diamondSize = size / PixelateConfig.diamondRatio / 2f;

        var x: Float;
        var y: Float;

        for (row in 0..numY) {
            // Block centres sit at (row - 0.5) * size, so with size 5 a square spans row*5-5 to
            // row*5 on whole pixels; row 0 lies above the bitmap and row 1 covers pixels 0..4.
            y = (row - 0.5f) * size;
            // Clamping keeps samples inside the bitmap, e.g. x = 302.5 on a 300 px width reads
            // column 299, and truncation makes 2.5 read column 2, the middle of its block.
            val imageY = max(min(y, boundedHeight), 0f).toInt();

            for (column in 0..numX) {
                x = (column - 0.5f) * size;
                val imageX = max(min(x, boundedWidth), 0f).toInt();

                // sample the color from the photo
                val rgb: Int = mBitmap.getPixel(imageX, imageY);
                val red = android.graphics.Color.red(rgb);
                val green = android.graphics.Color.green(rgb);
                val blue = android.graphics.Color.blue(rgb);
                val alpha = android.graphics.Color.alpha(rgb);

                // draw one of several possible shapes
                val alphaVal = (alpha * colorStamp.opacity).toInt();
                val argb = android.graphics.Color.argb(
                    alphaVal,
                    red,
                    green,
                    blue
                );
                p.color = argb;

                when (colorStamp.shape) {
                    ShapeType.Square -> {
                        canvas.drawRect(x - radius, y - radius, x + radius, y + radius, p)
                    }
                    ShapeType.Circle -> {
                        canvas.drawCircle(x, y, radius, p)
                    }
                    ShapeType.Diamond -> {
                        // Draws a square rotated 45° about the block centre with half-side size /
                        // diamondRatio / 2; save and restore undo the per-block translate and
                        // rotate.
                        canvas.save()
                        canvas.translate(x, y)
                        canvas.rotate(45f)
                        canvas.drawRect(
                            -diamondSize,
                            -diamondSize,
                            diamondSize,
                            diamondSize,
                            p
                        )
                        canvas.restore();
                    }
                    else -> {}
                }
            }

        }
        // Pops the save taken before clipping and scaling.
        canvas.restore();
        processedBitmap = maskedBitmap;
        // Each call allocates new bitmaps and replaces both processedBitmap and the preview.
        previewImage!!.setImageBitmap(processedBitmap);
    }

    /**
     * Turns the pixelated preview into a TYPE_IMPORT picture, run on the io scheduler: one cell
     * per 5 px stamp, colours reduced to at most MAX_COLORS numbers. Writes the plain (not encoded)
     * "extra", "colored", "region" (number in the red channel) and "gray" files and the DB row.
     */
    fun createPixelImage(): PixelImage {
        // Requires pixelate() to have run; otherwise this throws NullPointerException.
        val source = processedBitmap!!
        // One cell per 5 px block, e.g. a 300 px preview gives 60×60 = 3600 cells.
        val side = source.width / 5
        val cells = IntArray(side * side)
        var levels = 6
        var colors = LinkedHashMap<Int, Int>()
        while (true) {
            colors.clear()
            // Each channel is rounded to levels evenly spaced values; at 6 levels the step is 51,
            // so red 100 becomes round(1.96)*51 = 102.
            val step = 255f / (levels - 1)
            for (y in 0 until side) {
                for (x in 0 until side) {
                    // x*5+2 is the middle pixel of the block for cell x, the same spot pixelate()
                    // sampled, so it holds the block's flat colour.
                    val rgb = source.getPixel(x * 5 + 2, y * 5 + 2)
                    val color = Color.rgb(
                        (Math.round(Color.red(rgb) / step) * step).toInt(),
                        (Math.round(Color.green(rgb) / step) * step).toInt(),
                        (Math.round(Color.blue(rgb) / step) * step).toInt()
                    )
                    cells[y * side + x] = color
                    // Numbers start at 1 and follow first appearance in row-major order; size is
                    // read before the insert, and a repeated colour keeps its number.
                    colors.getOrPut(color) { colors.size + 1 }
                }
            }
            // 6, 5 and 4 levels allow up to 216, 125 and 64 colours, while 3 levels allow at most
            // 27, so the loop ends there at the latest.
            if (colors.size <= MAX_COLORS || levels == 2) break
            levels--
        }
        val colored = Bitmap.createBitmap(cells, side, side, Bitmap.Config.ARGB_8888)
        // Each pixel stores its colour number, 1..48, in red with green and blue at 0, so the
        // number fits one channel.
        val region = Bitmap.createBitmap(IntArray(cells.size) { Color.rgb(colors[cells[it]]!!, 0, 0) }, side, side, Bitmap.Config.ARGB_8888)
        val image = PixelImage(id = UUID.randomUUID().toString(), type = PixelImage.TYPE_IMPORT, width = side, height = side)
        // The store directory must exist before any PNG is written into it.
        image.getLocalStoreDir().mkdirs()
        ImageUtils.saveAsPng(colored, image.getLocalStorePathByName(PixelImage.FN_EXTRA))
        ImageUtils.saveAsPng(colored, image.getLocalStorePathByName(PixelImage.FN_COLORED))
        ImageUtils.saveAsPng(region, image.getLocalStorePathByName(PixelImage.FN_REGION))
        ImageUtils.saveAsPng(ImageUtils.toGrayscale(colored), image.getLocalStorePathByName(PixelImage.FN_GRAY))
        PixelImageTask(1, image).run()
        return image
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /** Most numbers an imported picture gets; channel levels drop from 6 until it fits. */
        const val MAX_COLORS = 48
    }
}
