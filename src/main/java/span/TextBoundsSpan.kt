package span

import android.graphics.Paint
import android.graphics.Rect
import android.text.style.LineHeightSpan
import android.widget.TextView

/**
 * Fits the line height to the measured bounds of the text's glyphs instead of the font's ascent
 * and descent, so a text view with font padding off hugs its text.
 */
class TextBoundsSpan(private val view: TextView, private val bounds: Rect) : LineHeightSpan {
    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt,
    ) {
        if (bounds.isEmpty) return
        fm.ascent = bounds.top
        fm.top = bounds.top
        fm.descent = bounds.bottom
        fm.bottom = bounds.bottom
    }
}
