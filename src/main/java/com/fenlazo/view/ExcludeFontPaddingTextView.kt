/*
 * Text view with font padding turned off that wraps every non-null text it is given in a
 * TextBoundsSpan. The span carries the text's measured pixel bounds and covers the whole text.
 */
package com.fenlazo.view

import android.content.Context
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import span.TextBoundsSpan

open class ExcludeFontPaddingTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        includeFontPadding = false
    }

    /**
     * The override is final so subclasses cannot skip the span wrapping.
     */
    final override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        val finalText: CharSequence?
        if (text != null) {
            val bounds = Rect()
            val textPaint = paint
            // The bounds are measured on the plain string with the view's current paint, so any
            // styling in the original spans is not taken into account.
            textPaint.getTextBounds(text.toString(), 0, text.length, bounds)
            finalText = SpannableStringBuilder(text).apply {
                setSpan(TextBoundsSpan(this@ExcludeFontPaddingTextView, bounds), 0, text.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            // Null passes through unwrapped.
            finalText = null
        }
        super.setText(finalText, type)
    }

}
