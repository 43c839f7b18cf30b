package ranges

/**
 * A range of values of type `Char`.
 */
public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive), ClosedRange<Char> {
    override val start: Char get() = first
    override val endInclusive: Char get() = last

    /**
     * When first > last, no value satisfies both checks, so an empty range contains nothing.
     */
    override fun contains(value: Char): Boolean = first <= value && value <= last

    /**
     * All empty ranges are equal to each other, whatever their bounds.
     */
    override fun equals(other: Any?): Boolean =
        other is CharRange && (first > last && other.first > other.last ||
                               first == other.first && last == other.last)

    /**
     * All empty ranges hash to -1, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int =
        if (first > last) -1 else (31 * first.hashCode() + last.hashCode())

    override fun toString(): String = "$first..$last"

    companion object {
        init {
            // Builds an empty range of values of type Char when the class is loaded.
            CharRange(1.toChar(), 0.toChar())
        }
    }
}
