// Stand-in for the R8 outline class parked in Glide's package that holds the Kotlin stdlib's
// saturating time math (not served under this name), as the project's copy of ValueTimeMark
// (app/timing/TimeMark.kt) calls it: z = the infinite duration of a reading's sign, I = the
// saturated difference of two readings.
package com.bumptech.glide

import app.timing.ClockUnit

object c_2 {
    @JvmStatic
    fun z(value: Long): Long = if (value < 0) Long.MIN_VALUE else Long.MAX_VALUE

    @JvmStatic
    fun I(value: Long, origin: Long, unit: ClockUnit): Long {
        val diff = value - origin
        return if (((value xor origin) and (diff xor value)) < 0) z(value) else diff
    }
}
