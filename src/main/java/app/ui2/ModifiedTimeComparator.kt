package app.ui2

import com.bradalix.pixel.common.model.pixel.PixelImage

// Orders images by last modification, newest first.
object ModifiedTimeComparator : (PixelImage, PixelImage) -> Int {
    override fun invoke(o1: PixelImage, o2: PixelImage): Int {
        // The arguments are swapped to sort descending, so times 5 and 9 put 9 first.
        return o2.lastModifiedTime.compareTo(o1.lastModifiedTime)
    }
}
