/*
 * Draws a palette as equal-width vertical bands, one per color in colorList, left to right across
 * the full height. Band width is width divided by the color count: a 300 px view with 6 colors
 * gets 50 px bands, with band 2 spanning 100 to 150. An empty list runs the loop zero times and
 * draws nothing.
 */
package com.bradalix.pixel.business.create.draw

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class PalettesView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    val colorList = ArrayList<Int>()
    val paint = Paint()
    val rectF = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var dw = width * 1f
        var dic = dw / colorList.size
        for (i in 0 until colorList.size) {
            paint.color = colorList[i]
            val l = i * dic
            rectF.set(l, 0f, l + dic, 1f * height)
            canvas.drawRect(rectF, paint)
        }
    }
}
