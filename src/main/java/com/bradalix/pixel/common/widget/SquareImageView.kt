/*
 * Passes the width spec as the height spec as well, so the height follows the width and
 * layout_height is ignored when measuring.
 */
package com.bradalix.pixel.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class SquareImageView : androidx.appcompat.widget.AppCompatImageView {
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
