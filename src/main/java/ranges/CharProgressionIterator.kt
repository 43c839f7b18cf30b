/*
 * Iterates chars from first toward last by step, returning last exactly once and then throwing
 * NoSuchElementException; an empty range starts exhausted, e.g. 'a' to 'c' by 1 gives a, b, c.
 */
package ranges

class CharProgressionIterator(first: Char, last: Char, private val step: Int) : CharIterator() {
    private val finalElement = last.toInt()
    private var hasNextValue = if (step > 0) first <= last else first >= last
    private var next = if (hasNextValue) first.toInt() else finalElement

    override fun hasNext(): Boolean = hasNextValue

    override fun nextChar(): Char {
        val value = next
        if (value == finalElement) {
            if (!hasNextValue) throw NoSuchElementException()
            hasNextValue = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}
