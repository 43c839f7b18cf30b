// Stand-in for the Kotlin stdlib's time-mark interface that the project's copy of the monotonic
// ValueTimeMark (app/timing/TimeMark.kt) implements under this name (the stdlib's own is not
// public in this form): a marker with no members, as the copy overrides none.
package app.timing

interface TimeSourceMark
