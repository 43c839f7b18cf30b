package app.pixel.ui

import com.bradalix.pixel.common.model.pixel.PixelImage

// orders images newest first by last modification time
object ModifiedTimeComparator : (PixelImage, PixelImage) -> Int {

    override fun invoke(image: PixelImage, image2: PixelImage): Int {
        // Arguments are swapped to sort descending. For example, times 5 and 9 put the 9 first.
        return image2.lastModifiedTime.compareTo(image.lastModifiedTime)
    }
}
