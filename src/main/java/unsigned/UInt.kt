/*
 * Treats an Int as unsigned 32-bit: flipping the sign bit makes signed comparison order unsigned,
 * and toString masks to 0..4294967295, so -1 prints 4294967295 and ranks above 1.
 */
package unsigned

import app.gateway.builders.TimeSource

class UInt (val value:Int): Comparable<UInt>{
    override fun compareTo(other: UInt): Int = (value xor Int.MIN_VALUE).compareTo(other.value xor (Int.MIN_VALUE))

    companion object {
        @JvmField
        val RANGE= TimeSource(10, 0)
    }

    override fun equals(other: Any?): Boolean = other is UInt && this.value==other.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = (value.toLong() and 0xffffffff).toString()
}
