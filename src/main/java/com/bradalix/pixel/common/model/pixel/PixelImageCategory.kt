/*
 * Describes an image category. Equality and hash depend only on id, so name and key may differ
 * without affecting set or map lookups.
 */
package com.bradalix.pixel.common.model.pixel

data class PixelImageCategory(
    var id: String,
    var name: String,
    var key: String
) {
    companion object {
        const val CATEGORY_NEW = ""
        const val CATEGORY_BONUS = "BONUS"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PixelImageCategory

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int = id.hashCode()

    /**
     * Tests key, not id, against the literal "COL".
     */
    fun isCol(): Boolean = this.key == "COL"
}
