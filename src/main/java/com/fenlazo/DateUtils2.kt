package com.fenlazo

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Calendar-day helpers in the device's time zone.
 */
object DateUtils2 {
    /** A new formatter for [pattern] (SimpleDateFormat is not thread-safe, so none is shared). */
    @JvmStatic
    fun getDateFormat(pattern: String): SimpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())

    /** Whole calendar days from the day of [startMillis] to the day of [endMillis]. */
    @JvmStatic
    fun daysBetween(startMillis: Long, endMillis: Long): Int {
        val start = startOfDay(startMillis)
        val end = startOfDay(endMillis)
        return TimeUnit.MILLISECONDS.toDays(end - start + TimeUnit.HOURS.toMillis(12)).toInt()
    }

    @JvmStatic
    fun isSameDay(first: Date, second: Date): Boolean {
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    /** Millis of a "yyyy-MM-dd" date at local midnight, or 0 when it does not parse. */
    @JvmStatic
    fun toMillis(date: String?): Long {
        if (date.isNullOrEmpty()) return 0L
        return try {
            getDateFormat("yyyy-MM-dd").parse(date)?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }

    private fun startOfDay(millis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
