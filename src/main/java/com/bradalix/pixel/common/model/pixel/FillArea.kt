package com.bradalix.pixel.common.model.pixel

import android.graphics.Color

/**
 * One filled cell of an image: the colour put there and the cell's column and row. Saved as JSON
 * (the image's "fillArea" file), so color, x and y are its only fields. Two areas are equal when
 * they stand on the same cell, whatever their colours, so a list removes the old fill of a cell.
 */
class FillArea() {
    var color: Int = 0
    var x: Int = 0
    var y: Int = 0

    constructor(color: Int, x: Int, y: Int) : this() {
        this.color = color
        this.x = x
        this.y = y
    }

    /**
     * Key of the cell in PixelImage.filledAreaMap; follows x and y, so a reused area keys its
     * current cell.
     */
    val hashKey: String
        get() = generateHashKey(x, y)

    /**
     * Moves this area to another cell and returns it, so one scratch area can probe many cells.
     */
    fun set(x: Int, y: Int): FillArea {
        this.x = x
        this.y = y
        return this
    }

    /**
     * A mirror image keeps a wrong fill with an alpha below 255; a right one is fully opaque.
     */
    fun isRightColor(): Boolean = Color.alpha(color) == 255

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FillArea) return false
        return x == other.x && y == other.y
    }

    override fun hashCode(): Int = 31 * x + y

    companion object {
        @JvmStatic
        fun generateHashKey(x: Int, y: Int): String = "$x,$y"
    }
}
