package app.enums

import java.io.Serializable

/**
 * Read-only list over the constants array. contains and indexOf expect entries[i].ordinal == i and
 * look up by ordinal without scanning.
 */
class EnumEntriesList<E : Enum<E>>(private val entries: Array<E>) : AbstractList<E>(), EnumEntries<E>, Serializable {

    override val size: Int
        get() = entries.size

    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    // A constant belongs to this list only if its ordinal slot holds that same constant
    override fun contains(element: E): Boolean {
        return entries.getOrNull(element.ordinal) === element
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) !== element) -1 else ordinal
    }

    /**
     * Each constant appears at most once, so the last index equals the first.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)

    // Serialized through a proxy that stores only the enum class
    private fun writeReplace(): Any = EnumEntriesSerialized(entries)
}
