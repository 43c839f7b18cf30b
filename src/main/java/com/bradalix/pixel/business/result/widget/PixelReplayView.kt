/*
 * Replays how a pixel picture was coloured, then shows the finished result with tappable overlays.
 * startReplay prepares the cell list, an offscreen bitmap and the icons, then drawFillArea paints
 * cells one by one onto drawCanvas and requests a redraw every replayStep cells. onDraw scales
 * that bitmap into the square view. When the list is used up, the view shows the play button again
 * and, for GIF images or shape mode, switches to an image drawable; shapeShown then makes onDraw
 * add only the overlays. Touches on the play, watermark and shape icons restart the replay, post a
 * watermark event or enter shape mode. One Paint serves every draw, so its alpha and xfermode are
 * reset after each special use.
 */
package com.bradalix.pixel.business.result.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.bradalix.pixel.common.model.event.ClickedRemoveWatermarkEvent
import com.bradalix.pixel.common.model.event.ClickedSetShapeEvent
import com.bradalix.pixel.common.model.pixel.FillArea
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.pixel.PixelShape
import org.greenrobot.eventbus.EventBus
import app.render.PixelBitmapRenderer
import pl.droidsonroids.gif.GifDrawable
import app.result.render.ReplayAnimatorListener
import app.result.render.ReplayRenderContext
import app.result.render.ReplayTaskThread
import resultui.PixelReplayFrames
import java.io.File

class PixelReplayView(context: Context, attrs: AttributeSet) :
    AppCompatImageView(context, attrs) {
    var canvasBitmap: Bitmap? = null
    var drawCanvas: Canvas? = null
    var maskBitmap: Bitmap? = null
    var frameBitmap: Bitmap? = null
    var videoThumbFile: File? = null
    /**
     * Keeps repeated loadVideoThumb calls from starting a second render thread; thumbReady, set
     * through markThumbReady, makes later calls hand the file over at once.
     */
    var thumbLoading = false
    var thumbReady = false
    val paint = Paint()
    private val matrix = Matrix()
    var pixelImage: PixelImage? = null
    private var replayStarted = false
    /**
     * Loaded by startReplay only while empty and then kept for later replays; entry i is the i-th
     * cell painted.
     */
    var fillAreaList: ArrayList<FillArea> = ArrayList<FillArea>()
    /**
     * Cells painted per posted frame, at least 1 after startReplay; it is used as a modulus while
     * a replay runs, so it must not be 0 then.
     */
    var replayStep = 0
    /**
     * Side of one cell in canvas pixels; cell (x, y) covers x*cellSize to x*cellSize+cellSize on
     * each axis.
     */
    var cellSize = 1

    var playButton: Bitmap? = null
    private val playRect = RectF()
    var watermarkIcon: Bitmap? = null
    val watermarkRect = RectF()
    var shapeIcon: Bitmap? = null
    val shapeRect = RectF()

    var showPlayButton = false
    var watermarkVisible = true
    /**
     * Watermark visibility saved on entering shape mode and restored on leaving it.
     */
    private var savedWatermarkVisible = false
    private var shapeMode = false
    /**
     * When true, onDraw leaves the picture to the image drawable (GIF or rendered shape) and draws
     * only the overlays.
     */
    var shapeShown = false

    var watermarkAlpha = 0
    private var shapeAlpha = 0
    private var watermarkAnimator: ValueAnimator? = null
    private var fadeAnimator: ValueAnimator? = null
    var pixelShaper: PixelBitmapRenderer? = null

    val srcInMode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    companion object {
        const val ZERO_VALUE = 0

        fun getPixelImage(view: PixelReplayView): PixelImage? = view.pixelImage
    }

    // 辅助函数：进入形状模式逻辑
    private fun startShapeMode() {
        // Clearing replayStarted stops a running replay: the next posted drawFillArea step paints
        // one cell and returns without scheduling more.
        replayStarted = false
        showPlayButton = true
        invalidate()
        toggleShapeMode(true)
    }

    fun markThumbReady() {
        thumbReady = true
    }

    fun loadVideoThumb(replayFrames: PixelReplayFrames) {
        try {
            if (videoThumbFile == null) {
                videoThumbFile = pixelImage?.videoThumbFileLocalStorePath
                videoThumbFile?.parentFile?.mkdirs()
            }

            // Once markThumbReady has run, the file goes straight to replayFrames and no thread is
            // started.
            if (thumbReady) {
                replayFrames.onFileReady(videoThumbFile!!)
                return
            }

            if (!thumbLoading) {
                thumbLoading = true
                val context = ReplayRenderContext(this, replayFrames)
                if (context.renderThread == null) {
                    context.renderThread = ReplayTaskThread(0, context, this)
                    context.renderThread?.start()
                }
            }
        } catch (e: Exception) {
            // Any failure, including a null pixelImage reaching the !! above, is printed and
            // swallowed.
            e.printStackTrace()
        }
    }

    // 绘制填色格子（递归逻辑）
    private fun drawFillArea(position: Int) {
        val canvas = drawCanvas
        if (position < fillAreaList.size && canvas != null) {
            val fillArea = fillAreaList[position]
            paint.color = fillArea.color
            canvas.drawRect(
                (fillArea.x * cellSize).toFloat(),
                (fillArea.y * cellSize).toFloat(),
                ((fillArea.x * cellSize) + cellSize).toFloat(),
                ((fillArea.y * cellSize) + cellSize).toFloat(),
                paint
            )

            // During a replay, every replayStep-th cell ends a frame: the mask is blended, a
            // redraw is requested and the next cell is posted 1 ms later, while other cells
            // recurse at once. Example: 6000 cells give replayStep 37, so positions 0, 37, 74 and
            // so on each yield a frame, about 163 in all.
            if (replayStarted) {
                if (position % replayStep == 0) {
                    val bitmap = maskBitmap
                    if (bitmap != null) {
                        paint.color = Color.BLACK
                        // SRC_IN draws the mask only where the canvas already holds paint;
                        // resetting the xfermode afterwards keeps it off later rectangle and
                        // bitmap draws.
                        paint.xfermode = srcInMode
                        canvas.drawBitmap(bitmap, 0f, 0f, paint)
                        paint.xfermode = null
                    }
                    invalidate()
                    postDelayed({ drawFillArea(position + 1) }, 1)
                } else {
                    drawFillArea(position + 1)
                }
                return
            }
            // Outside a replay, a call paints just this one cell and stops.
            return
        }

        // 回放完成
        replayStarted = false
        showPlayButton = true
        invalidate()

        val img = pixelImage!!

        if (img.isGif) {
            try {
                val gifDrawable = GifDrawable(img.gifThumbFileLocalStorePath.path)
                // Turning filtering off keeps the scaled GIF pixels sharp instead of blurred.
                gifDrawable.setFilterBitmap(false)
                shapeShown = true
                setImageDrawable(gifDrawable)
                gifDrawable.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (shapeMode) {
            if (img.pixelShape != null) {
                applyPixelShape(img.pixelShape)
            }
        }
    }

    // Keeps the view square: height follows the width spec
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    private fun layoutWatermarkIcon() {
        if (watermarkIcon == null) {
            watermarkIcon = BitmapFactory.decodeResource(getResources(), 2131231524)
            val padding = getResources().getDimension(2131166102)
            // Placed only on first use, at the bottom right: width 1080, icon 120 and padding 20
            // give left 1080 - 120 - 50 = 910, and top is height minus icon height minus padding.
            // Later size changes don't move it.
            val left = (width - watermarkIcon!!.width) - (padding * 2.5f)
            watermarkRect.set(
                left,
                (height - watermarkIcon!!.height) - padding,
                left + watermarkIcon!!.width,
                (height - watermarkIcon!!.height) - padding + watermarkIcon!!.height
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With shapeShown, super.onDraw has already drawn the GIF or shape drawable, so only the
        // overlays are added.
        if (shapeShown) {
            if (showPlayButton && playButton != null) {
                canvas.drawBitmap(playButton!!, playRect.left, playRect.top, paint)
            }
            drawWatermarkIcon(canvas)
            drawShapeIcon(canvas)
            return
        }

        val b = canvasBitmap
        if (b == null) {
            matrix.setScale(1.0f, 1.0f)
        } else {
            val w = b.width
            val h = b.height
            val screenW = width
            val screenH = height

            // The longer side fills the view. Example: a 400x300 bitmap in a 1080-wide view scales
            // by 2.7 to 1080x810 and, for canvas images, is shifted down 540 - 405 = 135 to centre
            // it vertically.
            if (w >= h) {
                val scale = (screenW * 1.0f) / w
                matrix.setScale(scale, scale)
                val img = pixelImage
                if (img != null && img.isCanvas) {
                    matrix.postTranslate(0f, ((screenH / 2.0f) - ((h * scale) / 2.0f)))
                }
            } else {
                val scale = (screenH * 1.0f) / h
                matrix.setScale(scale, scale)
                val img = pixelImage
                if (img != null && img.isCanvas) {
                    matrix.postTranslate(((screenW / 2.0f) - ((w * scale) / 2.0f)), 0f)
                }
            }
        }

        // While replaying, the offscreen canvasBitmap is shown; otherwise frameBitmap is shown,
        // rescaled to the view height for textured images.
        if (replayStarted) {
            canvas.drawBitmap(canvasBitmap!!, matrix, paint)
        } else if (frameBitmap != null) {
            val img = pixelImage
            if (img != null && img.hasTexture()) {
                val s = (height * 1.0f) / frameBitmap!!.height
                matrix.setScale(s, s)
            }
            canvas.drawBitmap(frameBitmap!!, matrix, paint)
        }

        if (showPlayButton && playButton != null) {
            canvas.drawBitmap(playButton!!, playRect.left, playRect.top, paint)
        }
        drawWatermarkIcon(canvas)
        drawShapeIcon(canvas)
    }

    private fun drawWatermarkIcon(canvas: Canvas) {
        if (watermarkVisible) {
            layoutWatermarkIcon()
            // Alpha applies only to this bitmap and is set back to 255 because the same paint
            // draws everything else.
            paint.alpha = watermarkAlpha
            canvas.drawBitmap(
                watermarkIcon!!,
                watermarkRect.left,
                watermarkRect.top,
                paint
            )
            paint.alpha = 255
        }
    }

    private fun drawShapeIcon(canvas: Canvas) {
        if (shapeMode && shapeIcon != null) {
            paint.alpha = shapeAlpha
            canvas.drawBitmap(
                shapeIcon!!,
                shapeRect.left,
                shapeRect.top,
                paint
            )
            paint.alpha = 255
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the release is acted on, tested in the order play button, watermark, shape icon, so
        // where areas overlap the first match wins.
        if (event.action == MotionEvent.ACTION_UP) {
            if (showPlayButton && playRect.contains(event.x, event.y)) {
                startReplay()
            } else if (watermarkVisible && watermarkRect.contains(event.x, event.y)) {
                EventBus.getDefault().post(ClickedRemoveWatermarkEvent())
            } else if (shapeMode && shapeRect.contains(event.x, event.y)) {
                startShapeMode()
            }
        }
        // Returning true for every event, ACTION_DOWN included, is what lets the view receive the
        // later ACTION_UP.
        return true
    }

    fun startReplay() {
        if (replayStarted) return
        replayStarted = true
        shapeShown = false
        showPlayButton = false

        val img = pixelImage!!
        // Shape mode is offered only for plain images: not canvas, GIF, colour-draw or textured,
        // and with totalCount at most 3000.
        shapeMode = !(img.isCanvas || img.isGif || img.isColorDraw || img.totalCount > 3000 || img.hasTexture())

        setImageDrawable(null)
        if (fillAreaList.size == 0) {
            fillAreaList = img.loadFilledAreaList()
            // maxDraw sets the step: 1000 cells give 1000 / (3000 / 22) = 1000 / 136 = 7, and 100
            // cells give 0, which is raised to 1.
            val maxDraw = if (fillAreaList.size >= 5000) {
                if (fillAreaList.size < 10000) 3500 else 4000
            } else {
                3000
            }
            val step = fillAreaList.size / (maxDraw / 22)
            replayStep = if (step < 1) 1 else step
        }

        // The bitmap has ten pixels per image pixel and is reused on later replays, cleared to
        // transparent.
        if (canvasBitmap == null) {
            if (!img.isCanvas) {
                canvasBitmap = Bitmap.createBitmap(
                    img.width * 10,
                    img.height * 10,
                    Bitmap.Config.ARGB_8888
                )
            }
            drawCanvas = Canvas(canvasBitmap!!)
        } else {
            canvasBitmap!!.eraseColor(Color.TRANSPARENT)
        }

        if (playButton == null) {
            playButton = BitmapFactory.decodeResource(getResources(), 2131231431)
            val padding = getResources().getDimension(2131165991)
            playRect.set(
                padding,
                padding,
                padding + playButton!!.width,
                padding + playButton!!.height
            )
        }

        layoutWatermarkIcon()
        // The shape icon sits at the top right, with the same padding as the play button at the
        // top left.
        if (shapeMode && shapeIcon == null) {
            shapeIcon = BitmapFactory.decodeResource(getResources(), 2131231433)
            val padding = getResources().getDimension(2131165991)
            val left = (width - shapeIcon!!.width) - padding
            shapeRect.set(
                left,
                padding,
                left + shapeIcon!!.width,
                padding + shapeIcon!!.height
            )
        }

        startWatermarkFade(false)

        // Fades the shape icon in from alpha 0 to 255 over 300 ms after a 700 ms delay; the
        // animator is created only once per view.
        if (shapeMode && fadeAnimator == null) {
            fadeAnimator = ValueAnimator.ofInt(0, 255)
            fadeAnimator?.apply {
                startDelay = 700
                duration = 300
                interpolator = LinearInterpolator()
                addUpdateListener(android.animation.ValueAnimator.AnimatorUpdateListener { animator: ValueAnimator ->
                    val alpha = animator.getAnimatedValue() as Int
                    shapeAlpha = alpha
                    invalidate()
                })
                start()
            }
        }
        drawFillArea(0)
    }

    fun toggleShapeMode(enable: Boolean) {
        if (enable) {
            // Entering hides the watermark and play button and clears shapeMode, so the shape icon
            // is neither drawn nor tappable while the shape is shown.
            savedWatermarkVisible = watermarkVisible
            showPlayButton = false
            watermarkVisible = false
            shapeMode = false
            applyPixelShape(pixelImage!!.pixelShape)
            EventBus.getDefault().post(ClickedSetShapeEvent())
        } else {
            // Leaving restores the saved watermark state and brings back the play button and the
            // shape icon.
            watermarkVisible = savedWatermarkVisible
            showPlayButton = true
            shapeMode = true
            invalidate()
        }
    }

    fun applyPixelShape(shape: PixelShape?) {
        if (shape == null) {
            // A null shape clears the image, so onDraw falls back to the replay or frame bitmap.
            shapeShown = false
            setImageBitmap(null)
        } else {
            shapeShown = true
            // The renderer is created lazily and reused for every later shape.
            if (pixelShaper == null) {
                pixelShaper = PixelBitmapRenderer()
                pixelShaper!!.buildBitmapCache = 3.0f
            }
            val resultBitmap = pixelShaper!!.renderImage(pixelImage!!, shape)
            setImageBitmap(resultBitmap)
        }
        invalidate()
    }

    fun startWatermarkFade(isShapeMode: Boolean) {
        if (!watermarkVisible) return
        // The animator is built only once, so later calls do nothing whatever isShapeMode they
        // pass; the fade starts only if the watermark is visible at the time of that first call.
        if (watermarkAnimator == null) {
            watermarkAnimator = ValueAnimator.ofInt(0, 255)
            watermarkAnimator?.apply {
                startDelay = 700
                duration = 300
                interpolator = LinearInterpolator()
                addUpdateListener(ReplayAnimatorListener(this@PixelReplayView, isShapeMode))
                start()
            }
        }
    }
}
