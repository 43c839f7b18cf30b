package loader

import com.bradalix.pixel.business.edit.normal.EditNormalFragment
import io.reactivex.rxjava3.functions.Function
import pixel.render.ColorBitmapHelper

/**
 * Rx step of the normal editor (kind 4): loads the picture's grid, palette and fills off the main
 * thread; true when done.
 */
class ColorBitmapBuildTask(private val fragment: EditNormalFragment, private val kind: Int) : Function<String, Boolean> {
    override fun apply(t: String): Boolean {
        ColorBitmapHelper.loadImageData(fragment.pixelImage)
        return true
    }
}
