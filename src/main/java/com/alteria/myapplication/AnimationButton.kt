/*
 * Draws a button as a rounded rectangle with optional outline, centred text and an optional check
 * mark, styled from XML attributes. Each size change rebuilds the check path and the animators
 * that depend on the size. It then chains them into mainAnimatorSet: the size animators run first,
 * then the check animator, then a scale pulse. Clicks go to a ClickRouter, the set's events go to
 * an AnimationEventListener, and value updates go to RotationUpdateListener instances.
 */
package com.alteria.myapplication

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.fenlazo.R
import com.bradalix.pixel.common.ads.ClickRouter
import ui.animation.AnimationEventListener
import ui.button.RotationUpdateListener

class AnimationButton(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : View(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_STATE = 0
    }

    @JvmField
    var width = 0
    @JvmField
    var height = 0
    /**
     * Holds the horizontal inset of a centred square whose side is the height, computed as (width
     * - height) / 2. A 600 by 200 view gives 200, and a square view gives 0.
     */
    var squareOffset = 0

    var padding = 0
    var cornerRadius: Int // 圆角半径

    var buttonText: String = "确认完成"

    var animDuration = 1000
    var strokeWidth = 10f

    val fillPaint: Paint
    val strokePaint: Paint
    val textPaint: Paint
    val checkPaint: Paint

    var dashEffect: DashPathEffect? = null

    val textBounds = Rect()

    ///对应的动画
    val mainAnimatorSet = AnimatorSet()

    lateinit var rectToAngleAnimator: ValueAnimator
    lateinit var rectToSquareAnimator: ValueAnimator

    lateinit var drawOkAnimator: ValueAnimator
    lateinit var scaleAnimatorSet: AnimatorSet

    lateinit var scaleXAnimator: ObjectAnimator
    lateinit var scaleYAnimator: ObjectAnimator

    var showCheck = false

    init {
        // Attributes are read by index: 0 is duration, 1 fill colour, 2 corner radius, 3 text, 4
        // text colour, 5 text size, 6 outline colour and 7 outline width.
        val a = context.obtainStyledAttributes(attrs, R.styleable.AnimationButton)

        val fillColor = a.getColor(1, -0x4382ad)

        cornerRadius = a.getDimensionPixelSize(2, 0)

        val textSize = a.getDimension(5, 40f)

        buttonText = a.getString(3) ?: "确定"

        animDuration = a.getInt(0, 1000)

        val txtColor = a.getInt(4, -0x1)

        val strokeColor = a.getInt(6, -0x1)

        // With the default width of 0, onDraw skips the outline.
        strokeWidth = a.getFloat(7, 0f)
        a.recycle()

        // 使用属性
        fillPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = fillColor
        }
        strokePaint = Paint().apply {
            this.strokeWidth = this@AnimationButton.strokeWidth
            style = Paint.Style.STROKE
            isAntiAlias = true
            color = strokeColor
        }

        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.textSize = textSize
            color = txtColor
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
        }

        checkPaint = Paint().apply {
            strokeWidth = 15f
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
            color = Color.WHITE
        }

        setOnClickListener(ClickRouter(this, 15))
        mainAnimatorSet.addListener(AnimationEventListener(this, 1))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val rect = boundsRect
        val pl = padding
        val pt = strokeWidth
        val pr = padding
        val pb = strokeWidth
        // The fill sits inside the outline. It is inset by padding plus strokeWidth at the sides
        // and by strokeWidth at top and bottom.
        rect.left = pl + pt
        rect.top = 0f + pt
        rect.right = width - pr - pb
        rect.bottom = height - pb

        val rx = cornerRadius.toFloat()
        val ry = cornerRadius.toFloat()
        val paint = fillPaint
        canvas.drawRoundRect(rect, rx, ry, paint)
        if (pt != 0.0f) {
            // A stroke is centred on its path, so insetting the rectangle by half the width puts
            // the stroke's outer edge on the padding and on the top edge.
            rect.left = padding + pt / 2
            rect.top = 0f + pt / 2
            rect.right = width - padding - pt / 2
            rect.bottom = height - pb / 2
            canvas.drawRoundRect(rect, rx, ry, strokePaint)
        }
        val text = buttonText
        if (text.isNotBlank()) {
            val r = textBounds
            r.left = 0
            r.top = 0
            r.right = width
            r.bottom = height
            val pt = textPaint
            val fm = pt.fontMetricsInt
            // Centres the text vertically. With height 200, fm.top -40 and fm.bottom 10, the
            // baseline is (200 + 40 - 10) / 2 = 115. Align.CENTER then centres the text
            // horizontally on textX.
            val textY = (r.bottom + r.top - fm.bottom - fm.top) / 2
            val textX = r.centerX().toFloat()
            canvas.drawText(text, textX, textY.toFloat(), pt)
        }
        if (showCheck) {
            canvas.drawPath(checkPath, checkPaint)
        }
    }

    /**
     * Property initialisers run in declaration order, so this is set only after the init block has
     * run and init must not use it. The same holds for checkPath.
     */
    val boundsRect = RectF()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.width = w
        this.height = h

        squareOffset = ((w - h) / 2)

        // 对勾路径
        val path = checkPath
        path.reset()
        // The integer divisions run before the multiplications. For height 200 and squareOffset
        // 200, the points are (237.5, 100), (280, 140) and (351.8, 68), since h / 3 gives 66.
        val p1 = (squareOffset + (h / 8) * 1.5).toFloat()
        path.moveTo(p1, (h / 2).toFloat())
        path.lineTo((squareOffset + (h / 5) * 2).toFloat(), (3.5 * (h / 5)).toFloat())
        path.lineTo(
            (squareOffset + (2.3 * (h / 3))).toFloat(),
            (1.7 * (h / 5)).toFloat()
        )
        // 创建PathMeasure对象
        pathMeasure = PathMeasure(path, true)


        // A square view gets a half-height corner radius at once and builds neither size animator.
        // On a later size change, isInitialized can still see an animator built by an earlier
        // call.
        if (squareOffset == 0) {
            cornerRadius = (height / 2)
            invalidate()
        } else {
            rectToAngleAnimator = ValueAnimator
                .ofInt(0, h / 2)
            rectToAngleAnimator.apply {
                duration = animDuration.toLong()
                addUpdateListener(RotationUpdateListener(this@AnimationButton, 1))
            }
        }
        if (squareOffset == 0) {
            textPaint.alpha = 1
            invalidate()
        } else {
            rectToSquareAnimator = ValueAnimator
                .ofInt(0, squareOffset)
            rectToSquareAnimator.apply {
                duration = animDuration.toLong()
                addUpdateListener(RotationUpdateListener(this@AnimationButton, 2))
            }
        }
        drawOkAnimator = ValueAnimator.ofFloat(1f, 0f)
        drawOkAnimator.apply {
            duration = animDuration.toLong()
            addUpdateListener(RotationUpdateListener(this@AnimationButton, 0))
        }
        val scaleY = scaleY
        val scaleX = scaleX

        // Each axis grows from its current scale by a fifth and returns, using the scale as it
        // stands at this size change.
        scaleYAnimator = ObjectAnimator.ofFloat(
            this, "scaleY",
            scaleY, scaleY * 1.2f, scaleY
        )
        scaleXAnimator = ObjectAnimator.ofFloat(
            this, "scaleX",
            scaleX, scaleX * 1.2f, scaleX
        )
        scaleAnimatorSet = AnimatorSet()
        scaleAnimatorSet.playTogether(scaleYAnimator, scaleXAnimator)
        scaleAnimatorSet.duration = animDuration.toLong()
        scaleAnimatorSet.interpolator = AccelerateDecelerateInterpolator()

        // drawOkAnimator is the anchor of the chain. scaleAnimatorSet starts when it ends, and it
        // starts only after every size animator that exists has ended.
        val builder = mainAnimatorSet.play(drawOkAnimator)
        if (::scaleAnimatorSet.isInitialized) {
            builder.before(scaleAnimatorSet)
        }
        if (::rectToSquareAnimator.isInitialized) {
            builder.after(rectToSquareAnimator)
        }
        if (::rectToAngleAnimator.isInitialized) {
            builder.after(rectToAngleAnimator)
        }
    }

    val checkPath = Path()
    /**
     * Measures checkPath with forceClosed set to true. It is set in onSizeChanged and stays null
     * before the first layout.
     */
    var pathMeasure: PathMeasure? = null
}
