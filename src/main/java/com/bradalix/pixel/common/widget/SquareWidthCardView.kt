/*
 * Measures the card from the width spec alone, reusing it as the height spec, so the height tracks
 * the width.
 */
package com.bradalix.pixel.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

class SquareWidthCardView : CardView {
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
