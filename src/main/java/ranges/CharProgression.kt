package ranges

import codec.ByteCodec

/**
 * A progression of values of type [Char].
 *
 * @property first First element in the progression.
 * @property last Last element in the progression.
 * @property step Step of the progression.
 */
public abstract class CharProgression
/**
 * The step is always 1; the last element comes from ByteCodec.getProgressionLastElement with that
 * step.
 */
internal constructor(
    start: Char,
    endInclusive: Char) : Iterable<Char> {
    /**
     * The first element in the progression.
     */
    public val first: Char = start

    /**
     * The last element in the progression.
     */
    public val last: Char = ByteCodec.getProgressionLastElement(start.toInt(), endInclusive.toInt(), 1).toChar()

    /**
     * The step of the progression.
     */
    public val step: Int = 1

    // Each call returns a new iterator, so the progression can be iterated more than once.
    public override fun iterator(): CharIterator = CharProgressionIterator(first, last, step)}
