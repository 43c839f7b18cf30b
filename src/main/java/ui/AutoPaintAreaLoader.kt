/*
 * RxJava mapping function that ignores its string key and returns the image's unfilled areas for
 * auto-painting, for the index held in the shared IntRef when the function runs.
 */
package ui

import com.bradalix.pixel.common.model.pixel.PixelImage
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.functions.Function

class AutoPaintAreaLoader(val pixelImage: PixelImage, val indexRef: Ref.IntRef) : Function<String, Any> {
    override fun apply(key: String): Any {
        return pixelImage.findNotFillAreaListForAutoPaint(indexRef.element)
    }
}
