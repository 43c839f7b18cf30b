package image

/**
 * The pixels of a decoded image file, row by row (pixel (x, y) at y * width + x), with its size.
 */
data class PixelData(val pixels: IntArray, val width: Int, val height: Int)
