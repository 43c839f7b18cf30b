package codec

/**
 * Byte and number helpers shared by the picture readers, the palette views and the ranges.
 */
object ByteCodec {

    /**
     * The picture files of a downloaded image ("region", "colored", "extra") as stored by the
     * server: they come as plain PNG (or model) bytes, so decoding hands them on unchanged. A
     * missing file's null reads as no bytes.
     */
    fun decode(data: ByteArray?): ByteArray {
        return data ?: ByteArray(0)
    }

    /**
     * Black or white, whichever reads better on the given colour: black on light colours
     * (perceived brightness above 0.6), white on dark ones.
     */
    fun contrastColor(color: Int): Int {
        val red = (color shr 16) and 0xFF
        val green = (color shr 8) and 0xFF
        val blue = color and 0xFF
        val brightness = (0.299 * red + 0.587 * green + 0.114 * blue) / 255
        return if (brightness > 0.6) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
    }

    /**
     * The last value a progression from start towards end in steps of step reaches without
     * passing end, e.g. 1, 10, 4 gives 9 (1, 5, 9).
     */
    fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
        require(step != 0) { "Step is zero." }
        if (step > 0) {
            return if (start >= end) end else end - distanceModulo(end, start, step)
        }
        return if (start <= end) end else end + distanceModulo(start, end, -step)
    }

    // (a - b) mod c, taken on the remainders so that a - b can't overflow.
    private fun distanceModulo(a: Int, b: Int, c: Int): Int {
        return Math.floorMod(Math.floorMod(a, c) - Math.floorMod(b, c), c)
    }
}
