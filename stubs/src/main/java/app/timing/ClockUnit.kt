// Stand-in for the Kotlin stdlib's DurationUnit as the project's copy of ValueTimeMark
// (app/timing/TimeMark.kt) names it: only the constant it reads.
package app.timing

enum class ClockUnit {
    NANOSECONDS
}
