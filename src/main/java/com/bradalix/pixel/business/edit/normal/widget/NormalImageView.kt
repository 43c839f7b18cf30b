/*
 * Draws the normal fill-mode canvas and routes its input. Once setImage has built a
 * PixelFillController, drawLayer paints the following through the view's matrix: the numbered
 * grid, a fading grayscale image, the shaded pending areas, the fill result bitmap, the running
 * fill particles and the ripples; without a controller only the base bitmap is drawn. Touches go
 * first to the FillColorTouchListener created alongside the controller, and a tap on a cell
 * selects that cell's color in the owning EditNormalFragment's color adapter. Scale changes are
 * compared with the renderer's fade-start scale to switch the fragment's zoom icon, and
 * updateSelectedColor keeps the renderer areas, the highlighted number and selectedColor in step.
 */
package com.bradalix.pixel.business.edit.normal.widget

import app.widget.FillColorView
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.business.edit.normal.EditNormalFragment
import com.bradalix.pixel.common.model.event.EditImageInitComplete
import com.bradalix.pixel.common.model.pixel.FillArea
import com.bradalix.pixel.common.model.pixel.PixelColor
import com.bradalix.pixel.common.model.pixel.PixelImage
import org.greenrobot.eventbus.EventBus
import app.media.AppUtils
import app.media.SafeToast
import app.pixel.fill.FillAnimator
import app.pixel.fill.FillRipple
import app.pixel.fill.FillRippleHost
import app.pixel.fill.RectAnimator
import fillinput.FillColorTouchListener
import app.texture.FragmentCallback
import app.texture.GridNumberPainter
import app.texture.GuideState
import app.texture.PixelFillController
import app.texture.PixelFillRenderer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 普通填色模式画布：在底图上依次叠加数字、灰度图、待填区域、填色结果、填色动画与波纹效果。
 */
class NormalImageView : FillColorView {

    /**
     * Color value of the current palette entry, compared against cell colors in onTouchPixel; 0
     * until setImage receives a first color.
     */
    var selectedColor = 0
    var pixelImage: PixelImage? = null
    /**
     * onTouchPixel and onScaleChanged cast this to EditNormalFragment, so any other implementation
     * makes those casts throw.
     */
    var listener: FragmentCallback? = null
    var isAnimationEnabled = true
    var dirty = false
    val visibleRect = Rect()

    var touchHandler: FillColorTouchListener? = null
    var renderer: PixelFillController? = null
    /** 绘制模式 */
    var drawMode: Int = 5

    /**
     * Side length of one cell in image units, or 1 while no image is set.
     */
    override val cellSize: Int
        get() = pixelImage?.backgroundSideLength ?: 1

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The matrix passed in is multiplied during the gray-bitmap step and divided back before the
     * fill result is drawn, so every later step sees the original mapping.
     */
    override fun drawLayer(canvas: Canvas, baseBitmap: Bitmap?, matrix: Matrix, bitmapPaint: Paint?) {
        if (renderer != null) {
            getVisibleRect(visibleRect)
            val pixelFillController = renderer
            if (pixelFillController != null) {
                val viewRect = visibleRect
                val controlledImageView = pixelFillController.imageView as NormalImageView
                val scale = controlledImageView.currentScale
                val texture = pixelFillController.active
                val numberLayer = pixelFillController.gridPainter as GridNumberPainter
                val readRender = pixelFillController.drawer as PixelFillRenderer
                // 首次得到有效缩放时，按图片宽度确定数字显示与灰度图淡出的缩放阈值。
                if (!texture && scale != 0.0f) {
                    // active guards this block, so the thresholds are computed only once per
                    // controller, from the first non-zero scale.
                    pixelFillController.active = true
                    val image = pixelFillController.pixelImage as PixelImage
                    // Example: scale 1.0 on an image 80 cells wide gives 1.0 + 1.8 = 2.8, capped
                    // at maxScale; that value becomes both the gray fade start and the number
                    // threshold, and the fade ends 0.6 higher.
                    var inset = scale + if (image.width >= 90) 2.6f
                    else if (image.width >= 70) 1.8f
                    else if (image.width >= 60) 1.3f
                    else 0.8f
                    val maxScale = controlledImageView.maxScale
                    if (inset > maxScale) {
                        inset = maxScale
                    }
                    readRender.scale = inset
                    readRender.inset = inset + 0.6f
                    // Because the fade range is 0.6 wide, dividing a scale distance inside it by
                    // this value maps it onto 0–255 alpha.
                    readRender.offsetScale = 0.6f / 255
                    numberLayer.threshold = inset
                    controlledImageView.invalidate()
                }
                // matrixValues is one shared array; the scale and translation read here, and again
                // below, are taken before the array is modified.
                matrix.getValues(pixelFillController.matrixValues)
                val values = pixelFillController.matrixValues
                // Only MSCALE_X is used, for both axes, so the grid math assumes a uniform scale
                // without rotation.
                val scaleX = values[Matrix.MSCALE_X]
                val transX = values[Matrix.MTRANS_X]
                val transY = values[Matrix.MTRANS_Y]

                // 数字层：放大到阈值以上（或隐藏缩略图时）在每个可见格子上画出编号。
                val threshold = numberLayer.threshold
                val numberImage = numberLayer.pixelImage
                // Numbers appear once scaleX exceeds the threshold, or at any scale when the
                // thumbnail is hidden; in that case only cells of the selected number are drawn.
                if (!(scaleX <= threshold) || numberImage.isHideThumbnail) {
                    val textPaint = numberLayer.textPaint
                    val textSize = numberLayer.textSize * scaleX
                    // The selected number is drawn 2 px larger and in fake bold.
                    val selectedTextSize = 2 + textSize
                    val selectedNumber = numberLayer.selectedNumber
                    val hideThumbnail = numberImage.isHideThumbnail
                    var top = viewRect.top
                    val side = numberLayer.sideLength
                    // Snaps the start down to a cell boundary, e.g. top 37 with side 16 becomes
                    // 32, so cells that are only partly visible at the edge are still drawn.
                    val topRemainder = top % side
                    if (topRemainder != 0) {
                        top -= topRemainder
                    }
                    while (top < viewRect.bottom) {
                        var left = viewRect.left
                        val leftRemainder = left % side
                        if (leftRemainder != 0) {
                            left -= leftRemainder
                        }
                        while (left < viewRect.right) {
                            // Cell indices are image coordinates divided by the side length.
                            val column = left / side
                            val row = top / side
                            val number = numberImage.getNumberByPosition(column, row)
                            // Skips cells whose number is 0 and cells for which isContainPoint is
                            // true.
                            if (number != 0 && !numberImage.isContainPoint(column, row)
                                && (!hideThumbnail || number == selectedNumber)
                            ) {
                                if (number == selectedNumber) {
                                    textPaint.isFakeBoldText = true
                                    textPaint.textSize = selectedTextSize
                                } else {
                                    textPaint.isFakeBoldText = false
                                    textPaint.textSize = textSize
                                }
                                val text = number.toString()
                                val cellLeft = left.toFloat()
                                val cellSide = side.toFloat()
                                val half = cellSide / 2.0f
                                val cellTop = top.toFloat()
                                // The text sits at the cell center plus textOffsetY and is
                                // converted to screen coordinates by hand, because the canvas
                                // matrix is left unchanged in this pass.
                                canvas.drawText(
                                    text,
                                    (cellLeft + half) * scaleX + transX,
                                    (cellTop + half + numberLayer.textOffsetY) * scaleX + transY,
                                    textPaint
                                )
                                val rectLeft = cellLeft * scaleX
                                val rectTop = cellTop * scaleX
                                val rectSide = cellSide * scaleX
                                // Each drawn number also gets its cell outlined with gridPaint in
                                // screen coordinates.
                                canvas.drawRect(
                                    rectLeft + transX, rectTop + transY,
                                    rectLeft + rectSide + transX, rectTop + rectSide + transY,
                                    numberLayer.gridPaint
                                )
                            }
                            left += side
                        }
                        top += side
                    }
                }

                // 灰度图与填色层：非彩色绘制时先按格子尺寸放大矩阵，画完再还原。
                val matrixValues = pixelFillController.matrixValues
                // Captured before the scale is multiplied below, so the area drawing later uses
                // the unmodified values.
                val curScale = matrixValues[Matrix.MSCALE_X]
                val curDx = matrixValues[Matrix.MTRANS_X]
                val curDy = matrixValues[Matrix.MTRANS_Y]
                val drawImage = readRender.pixelImage
                val colorDraw = drawImage.isColorDraw
                val cellSize = readRender.cellSize
                // When the image is not color-drawn, the scale is multiplied by cellSize so that
                // one bitmap pixel spans one cell side; e.g. scale 2 with cellSize 10 becomes 20.
                if (!colorDraw) {
                    val factor = cellSize * 1.0f
                    matrixValues[Matrix.MSCALE_X] = matrixValues[Matrix.MSCALE_X] * factor
                    matrixValues[Matrix.MSCALE_Y] = factor * matrixValues[Matrix.MSCALE_Y]
                }
                matrix.setValues(matrixValues)
                if (!drawImage.isHideThumbnail) {
                    val fadeStart = readRender.scale
                    val grayBitmap = readRender.grayBitmap
                    // Below fadeStart the gray bitmap is drawn at full opacity, between fadeStart
                    // and inset it fades, and above inset it is not drawn.
                    if (curScale >= fadeStart) {
                        if (curScale <= readRender.inset) {
                            // 在淡出区间内按缩放比例逐渐降低灰度图透明度
                            bitmapPaint!!.alpha = ((readRender.inset - curScale) / readRender.offsetScale).toInt()
                            if (grayBitmap != null) {
                                canvas.drawBitmap(grayBitmap, matrix, bitmapPaint)
                            }
                            // Reset so that the shared bitmapPaint does not carry the fade into
                            // later draws.
                            bitmapPaint.alpha = 255
                        }
                    } else if (grayBitmap != null) {
                        canvas.drawBitmap(grayBitmap, matrix, bitmapPaint)
                    }
                }
                // Undoes the cellSize multiplication so the fill result below is drawn at image
                // scale.
                if (!drawImage.isColorDraw) {
                    val factor = cellSize * 1.0f
                    matrixValues[Matrix.MSCALE_X] = matrixValues[Matrix.MSCALE_X] / factor
                    matrixValues[Matrix.MSCALE_Y] /= factor
                }
                matrix.setValues(matrixValues)
                val inset = readRender.inset
                // Shade for unfilled areas: the fade position is scaled to 0–89, then clamped to
                // 38–127. With a fade from 2.0 to 2.6, scale 2.3 gives 44, scale 1.4 gives 178 and
                // is capped at 127, and any scale above 2.6 gives 38.
                var alpha = ((inset - curScale) / (inset - readRender.scale) * 89).toInt()
                if (alpha < 38) {
                    alpha = 38
                }
                readRender.fillColor = Color.argb(if (alpha > 127) 127 else alpha, 0, 0, 0)
                // baseAreas are drawn before pendingAreas, both with the scale and translation
                // captured before the matrix was changed.
                readRender.drawAreas(canvas, curScale, curDx, curDy, viewRect, readRender.baseAreas)
                readRender.drawAreas(canvas, curScale, curDx, curDy, viewRect, readRender.pendingAreas)
                val layerPaint = readRender.paint
                layerPaint.alpha = 255
                val targetBitmap = readRender.targetBitmap!!
                // targetBitmap must exist once a controller is set; it is drawn at full opacity
                // over the shaded areas.
                canvas.drawBitmap(targetBitmap, matrix, layerPaint)

                // 填色动画：每个格子画一个逐渐缩小的方块。
                val fillAnimator = pixelFillController.undoRecorder as FillAnimator
                val animators = fillAnimator.activeAnimators
                if (animators.size > 0) {
                    // The canvas matrix is replaced by the view matrix so particle coordinates are
                    // in image units, and the previous matrix is restored after the loop.
                    val previousMatrix = canvas.matrix
                    canvas.setMatrix(matrix)
                    // Iterating a CopyOnWriteArrayList works on a snapshot, so animators added or
                    // removed meanwhile do not break this loop.
                    for (rectAnimator in animators as CopyOnWriteArrayList<RectAnimator?>) {
                        if (rectAnimator != null) {
                            val rectPaint = fillAnimator.paint
                            if (rectAnimator.fillArea != null) {
                                rectPaint.style = Paint.Style.FILL
                                rectPaint.strokeWidth = 0.0f
                                val baseSize = fillAnimator.particleSize
                                val progress = rectAnimator.animatedValue as Float
                                // Particles shrink linearly from particleSize to 0, e.g. progress
                                // 0.25 with particleSize 8 gives 6.
                                val rectSize = (1 - progress) * baseSize
                                val rects = rectAnimator.particles
                                val count = rects.size
                                for (index in 0 until count) {
                                    val resultRect = rects[index]
                                    val centerX = resultRect.currentX
                                    val half = rectSize / 2
                                    val centerY = resultRect.currentY
                                    // Each particle is drawn in white first and then in the
                                    // animator's color over the same rect, so a translucent color
                                    // shows over white rather than over the image.
                                    rectPaint.color = -1
                                    val rectLeft = centerX - half
                                    val rectTop = centerY - half
                                    val rectRight = centerX + half
                                    val rectBottom = centerY + half
                                    canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, rectPaint)
                                    rectPaint.color = rectAnimator.color
                                    canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, rectPaint)
                                }
                            }
                        }
                    }
                    canvas.setMatrix(previousMatrix)
                }

                // 波纹效果：在各自区域内画带着色器的圆。
                val rippleRenderer = pixelFillController.fillScheduler as FillRippleHost
                val ripples = rippleRenderer.ripples
                if (ripples.size > 0) {
                    val previousMatrixForRipple = canvas.matrix
                    canvas.setMatrix(matrix)
                    for (ripple in ripples as CopyOnWriteArrayList<FillRipple?>) {
                        if (ripple != null) {
                            // save and restore scope the clip and the translation to one ripple;
                            // the circle center is relative to the top-left corner of the ripple's
                            // bounds.
                            canvas.save()
                            val clip = ripple.bounds
                            canvas.clipRect(clip)
                            val ripplePaint = ripple.paint
                            ripplePaint.style = Paint.Style.FILL
                            ripplePaint.shader = ripple.shader
                            canvas.translate(clip.left.toFloat(), clip.top.toFloat())
                            val radius = ripple.progress
                            canvas.drawCircle(ripple.startX, ripple.startY, radius, ripplePaint)
                            // The shader is cleared after drawing so that the paint does not keep
                            // it.
                            ripplePaint.shader = null
                            canvas.restore()
                        }
                    }
                    canvas.setMatrix(previousMatrixForRipple)
                }
            }
        } else {
            // Without a controller only the base bitmap is drawn; with one, this method does not
            // draw the base bitmap at all.
            canvas.drawBitmap(baseBitmap!!, matrix, bitmapPaint)
        }
    }

    /**
     * 点击画布上的格子：若该格尚未以当前颜色填充，则在颜色面板中选中该格对应的颜色。
     */
    override fun onTouchPixel(event: MotionEvent): Boolean {
        // Returns false when pixelAt yields no point or no image is set.
        val imagePoint = pixelAt(event.x, event.y) ?: return false
        val pixelFill = pixelImage ?: return false
        val sideLength = pixelFill.backgroundSideLength
        // Image coordinates become cell indices, e.g. (125, 47) with side 10 is cell (12, 4).
        val pixelX = (imagePoint.x / sideLength).toInt()
        val pixelY = (imagePoint.y / sideLength).toInt()
        // The tap is left unconsumed for negative or empty cells, for cells whose color already
        // equals selectedColor, and when pixelImage already contains a FillArea of selectedColor
        // at that cell.
        val changed = (pixelX < 0 || pixelY < 0 || pixelFill.isEmpty(pixelX, pixelY)) ||
            (selectedColor == pixelFill.getColorByPosition(pixelX, pixelY)) ||
            pixelFill.isContainArea(FillArea(selectedColor, pixelX, pixelY))
        if (changed) {
            return false
        }

        val fragment = listener as EditNormalFragment
        fragment.colorAdapter?.let {
            val colors = it.items
            val indexOfFirst = fragment.let { f ->
                val number = f.pixelImage!!.getNumberByPosition(pixelX, pixelY)
                val color = f.pixelImage!!.getColorByPosition(pixelX, pixelY)
                val newColor = PixelColor(number, color)
                // The lookup uses indexOf, so it depends on how PixelColor compares; -1 means no
                // palette entry matched and nothing is selected.
                colors.indexOf(newColor)
            }

            if (indexOfFirst >= 0) {
                val adapter = fragment.colorAdapter
                if (adapter != null) {
                    val matchNew = colors[indexOfFirst] as PixelColor
                    adapter.selectColor(matchNew)
                }
                val rootView = fragment.rootView!!
                try {
                    // Failures while hiding the panel's first child are printed and ignored; the
                    // tap is still consumed.
                    GuideState.flag = false
                    val rlColorPanel = rootView.findViewById<RelativeLayout>(R.id.rlColorPanel)
                    rlColorPanel.getChildAt(0).visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Returned even when no palette entry matched.
        return true
    }

    /**
     * True for drawMode 1 and for the default 5.
     */
    val isCompactMode: Boolean
        get() = drawMode == 1 || drawMode == 5

    /** 当前的填色结果位图。 */
    val currentBitmap: Bitmap? get() {
        val pixelFillController = renderer ?: return null
        val imageStatement = pixelFillController.drawer as PixelFillRenderer
        // Textured images expose targetBitmap and others colorBitmap; the result is null while no
        // controller exists.
        return if (imageStatement.pixelImage.hasTexture()) imageStatement.targetBitmap else imageStatement.colorBitmap
    }

    /**
     * The order matters: the source bitmap and maxScale are set before the controller is built,
     * and the touch handler is created only after renderer holds the new controller.
     */
    fun setImage(pixelImage: PixelImage, firstColor: PixelColor?, eventListener: FragmentCallback) {
        this.pixelImage = pixelImage
        selectedColor = firstColor?.initColor ?: 0
        listener = eventListener
        val pixelSide = AppUtils.getScreenWidth(context)
        val displayContext = context
        var screenWidth =
            (if (displayContext == null) 0 else AppUtils.getDisplayMetrics2(displayContext).heightPixels) * pixelSide / 129600.0f
        screenWidth = if (screenWidth < 6.0f) 6.0f else screenWidth
        screenWidth = if (screenWidth > 15.0f) 15.0f else screenWidth
        maxScale = screenWidth / this.pixelImage!!.backgroundSideScaleRate
        val source = this.pixelImage
        if (source != null) {
            // The source bitmap is cells × side on each axis, e.g. 50 × 40 cells with side 10
            // gives 500 × 400 in ARGB_8888.
            val base = source.width * source.backgroundSideLength
            val logicHeight = source.height * source.backgroundSideLength
            setSourceBitmap(Bitmap.createBitmap(base, logicHeight, Bitmap.Config.ARGB_8888))
        }
        // -1 means no selected number when firstColor is null.
        var eventArray = -1
        if (firstColor != null) {
            eventArray = firstColor.number
        }
        try {
            val canvas = this.pixelImage!!
            val painter = PixelFillController(this, canvas)
            renderer = painter
            val fillColor = this.pixelImage!!
            touchHandler = FillColorTouchListener(this, painter, fillColor)
            (painter.drawer as PixelFillRenderer).loadNumberAreas(eventArray)
            (painter.gridPainter as GridNumberPainter).selectedNumber = eventArray
        } catch (e: Throwable) {
            // Throwable is caught, so any failure while building the controller, errors included,
            // shows an error toast, calls deleteAllData on the image and posts an unsuccessful
            // EditImageInitComplete.
            e.printStackTrace()
            SafeToast.sdkFlag
            val app = App.instance
            SafeToast.showToast(app, app, R.string.error_pixel_engine_max, 0)
            this.pixelImage?.deleteAllData()
            EventBus.getDefault().post(EditImageInitComplete(false, null))
        }
    }


    /**
     * Reloads the renderer's areas for the new number, marks that number as selected for the
     * number layer, stores its color and redraws; without a controller only selectedColor changes.
     */
    fun updateSelectedColor(pixelColor: PixelColor) {
        val renderer = renderer
        if (renderer != null) {
            val number = pixelColor.number
            (renderer.drawer as PixelFillRenderer).loadNumberAreas(number)
            (renderer.gridPainter as GridNumberPainter).selectedNumber = number
        }
        selectedColor = pixelColor.initColor
        invalidate()
    }

    /**
     * Compares the scale with the renderer's fade-start scale, or 1.0 when no controller exists:
     * below it toolActive becomes true with the selected zoom icon, otherwise false with the
     * normal icon, and the icon is set only when the flag changes.
     */
    override fun onScaleChanged(scale: Float, minScale: Float) {
        val isEditFragment = listener as EditNormalFragment
        var textPaintAdjust = 1.0f
        val sBar = isEditFragment.normalImageView
        if (sBar != null) {
            val df = sBar.renderer
            if (df != null) {
                textPaintAdjust = (df.drawer as PixelFillRenderer).scale
            }
        }
        if (scale < textPaintAdjust) {
            if (!isEditFragment.toolActive) {
                isEditFragment.scaleImageView?.setImageResource(R.drawable.ic_zoom_selected)
            }
            isEditFragment.toolActive = true
        } else {
            if (isEditFragment.toolActive) {
                isEditFragment.scaleImageView?.setImageResource(R.drawable.ic_zoom_normal)
            }
            isEditFragment.toolActive = false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The touch handler sees the event first, and the base class gets it only if the handler
        // is absent or returns false.
        return touchHandler?.onTouch(this, event) == true || super.onTouchEvent(event)
    }
}
