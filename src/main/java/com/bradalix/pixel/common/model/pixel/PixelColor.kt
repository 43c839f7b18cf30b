/*
 * Pairs a palette number with its starting color. Equality and hashing use only number, so color
 * never distinguishes entries.
 */
package com.bradalix.pixel.common.model.pixel

data class PixelColor(
    var number: Int,
    var initColor: Int
) {
    /**
     * Transient, so serialization skips this animation flag.
     */
    @Transient
    var playedRightAnim: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PixelColor
        return number == other.number
    }

    override fun hashCode(): Int = number
}
