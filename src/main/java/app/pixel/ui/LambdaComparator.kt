/*
 * Adapts a two-argument Kotlin function to Comparator. Every type value calls the function
 * unchanged.
 */
package app.pixel.ui

class LambdaComparator<T>(val function: (T, T) -> Int, val type: Int) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        when (type) {
            0 -> return function(o1, o2)
            else -> return function(o1, o2)
        }
    }
}
