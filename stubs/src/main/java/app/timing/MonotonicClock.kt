// Stand-in for the Kotlin stdlib's internal MonotonicTimeSource, named by the project's copy of
// ValueTimeMark (app/timing/TimeMark.kt): the members it calls, reading System.nanoTime().
package app.timing

object MonotonicClock {
    @JvmField
    val zeroOffset: Long = System.nanoTime()

    @JvmStatic
    fun read(): Long = System.nanoTime() - zeroOffset
}
