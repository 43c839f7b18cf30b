// Stand-in for the Kotlin stdlib's internal Duration helpers named by the project's copy of
// ValueTimeMark (app/timing/TimeMark.kt): negation of a saturated duration and a Long compare.
package app.timing

object TimeHelper {
    @JvmStatic
    fun infinite(duration: Long): Long = if (duration == Long.MIN_VALUE) Long.MAX_VALUE else -duration

    @JvmStatic
    fun compare(a: Long, b: Long): Int = a.compareTo(b)
}
