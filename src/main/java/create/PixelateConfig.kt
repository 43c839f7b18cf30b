package create

object PixelateConfig {
    /** A diamond (a square turned 45 degrees) fits its cell when its side is the cell over this. */
    const val diamondRatio = 1.4142135f
}
