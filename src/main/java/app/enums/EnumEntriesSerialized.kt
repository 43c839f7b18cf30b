package app.enums

import java.io.Serializable

class EnumEntriesSerialized<E : Enum<E>>(entries: Array<E>) : Serializable {

    /**
     * Only the element class is kept, taken from the array's component type; the constants
     * themselves are not written.
     */
    @Suppress("UNCHECKED_CAST")
    private val c: Class<E> = entries.javaClass.componentType!! as Class<E>

    // Rebuilds the entries list from the enum class on deserialization
    private fun readResolve(): Any = EnumEntriesList(c.enumConstants)

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
