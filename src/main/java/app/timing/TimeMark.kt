/*
 * Holds one Long clock reading as a comparable mark and offsets the monotonic clock by a duration.
 * Both compareTo and plusDuration treat a value of Long.MAX_VALUE or Long.MIN_VALUE as saturated
 * and keep it away from I; compareTo then reduces its result to a sign.
 */
package app.timing

class TimeMark(val reading: Long) : TimeSourceMark, Comparable<TimeMark> {

    override fun compareTo(other: TimeMark): Int {
        if (other is TimeMark) {
            val otherReading = other.reading
            val base = MonotonicClock.zeroOffset
            val unit = ClockUnit.NANOSECONDS
            // Readings of Long.MAX_VALUE and Long.MIN_VALUE are saturated
            val mark =
                if ((otherReading - 1L or 1L) == Long.MAX_VALUE) {
                    if (reading == otherReading) {
                        0L
                    } else {
                        TimeHelper.infinite(com.bumptech.glide.c_2.z(otherReading))
                    }
                } else {
                    // Saturation test: reading MIN_VALUE gives MIN_VALUE - 1, which wraps to
                    // MAX_VALUE, and reading MAX_VALUE gives MAX_VALUE - 1, which OR 1 lifts to
                    // MAX_VALUE; every other reading fails.
                    if ((1L or (reading - 1L)) == Long.MAX_VALUE) {
                        com.bumptech.glide.c_2.z(reading)
                    } else {
                        com.bumptech.glide.c_2.I(reading, otherReading, unit)
                    }
                }
            return TimeHelper.compare(mark, 0L)
        }
        throw IllegalArgumentException("Subtracting or comparing time marks from different time sources is not possible: $this and $other")
    }

    override fun equals(other: Any?): Boolean =
        other is TimeMark && this.reading == other.reading

    override fun hashCode(): Int = reading.hashCode()

    override fun toString(): String = "ValueTimeMark(reading=$reading)"

    companion object {
        @JvmStatic
        fun plusDuration(duration: Long): Long {
            val base = MonotonicClock.read()
            val unit = ClockUnit.NANOSECONDS

            // A saturated duration ignores base; otherwise base is combined with the duration in
            // nanoseconds.
            return if ((1L or (duration - 1L)) == Long.MAX_VALUE) {
                TimeHelper.infinite(com.bumptech.glide.c_2.z(duration))
            } else {
                com.bumptech.glide.c_2.I(base, duration, unit)
            }
        }
    }
}
