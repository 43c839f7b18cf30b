package collections

/**
 * List helpers.
 */
object ListUtils {
    /**
     * The element n places from the end: 1 is the last one.
     */
    fun fromEnd(list: List<*>, n: Int): Any? = list[list.size - n]
}
