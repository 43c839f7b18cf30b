/*
 * Hands the height spec to CardView for both dimensions. The incoming width spec is discarded, so
 * layout_width has no effect on the measured size.
 */
package com.bradalix.pixel.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

class SquareCardView : CardView {
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    // Square sized by the height spec
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, heightMeasureSpec)
    }
}
