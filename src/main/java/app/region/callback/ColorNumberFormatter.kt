/*
 * Renders a PixelColor as its number's text, for joinToString.
 */
package app.region.callback

import com.bradalix.pixel.common.model.pixel.PixelColor

object ColorNumberFormatter : (PixelColor) -> CharSequence {
    override fun invoke(it: PixelColor): CharSequence = it.number.toString()
}
