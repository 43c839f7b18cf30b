package functions

import com.bradalix.pixel.business.edit.mirror.EditMirrorFragment
import io.reactivex.rxjava3.functions.Function
import pixel.render.ColorBitmapHelper

/**
 * Rx step of the mirror editor (kind 3): loads the picture's grid, palette and fills off the main
 * thread; true when done.
 */
class FragmentMapper(private val fragment: EditMirrorFragment, private val kind: Int) : Function<String, Boolean> {
    override fun apply(t: String): Boolean {
        ColorBitmapHelper.loadImageData(fragment.pixelImage)
        return true
    }
}
