package ranges

/**
 * A progression of values of type `Long`.
 *
 * @property first First element in the progression.
 * @property last Last element in the progression.
 * @property step Step of the progression.
 */
public abstract class LongProgression
internal constructor(
    start: Long,
    endInclusive: Long) : Iterable<Long> {
    /**
     * The first element in the progression.
     */
    public val first: Long = start

    /**
     * The last element in the progression.
     */
    public val last: Long = if (start < endInclusive) {
        // Trims the end to the last value reachable from the start with the step.
        val endMod = endInclusive % 1L
        val startMod = start % 1L
        // Negative remainders are shifted up by the step. With a step of 1 every remainder is 0,
        // so for 3..10 diff is 0 and last stays 10.
        val diff = ((if (endMod < 0L) endMod + 1L else endMod) - (if (startMod < 0L) startMod + 1L else startMod)) % 1L
        endInclusive - (if (diff < 0L) diff + 1L else diff)
    } else endInclusive

    /**
     * The step of the progression.
     */
    public val step: Long = 1L

    // Each call returns a new iterator over first..last.
    public override fun iterator(): LongIterator = kotlin.ranges.LongProgression.fromClosedRange(first, last, step).iterator()
}
