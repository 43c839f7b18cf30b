/*
 * Schedules a week of local reminder alarms that fire LocalPushNotificationReceiver. The companion
 * object holds one shared instance, and addReminder finds the next 20:00 and then registers seven
 * wake-up alarms one day apart, each with its own broadcast PendingIntent.
 */
package com.bradalix.pixel.common.push

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import java.util.Calendar

class LocalPushManager private constructor() {
    fun addReminder(context: Context) {
        // Today at 20:00:00, or tomorrow if that time has already passed; milliseconds keep their
        // current value.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 20
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        if (calendar.timeInMillis <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        val nowMillis = calendar.timeInMillis
        // One reminder at 20:00 on each of the next seven days
        for (i in 0..6) {
            // Codes 40001 to 40007 keep the seven PendingIntents distinct, and FLAG_UPDATE_CURRENT
            // reuses them on a repeat call, so AlarmManager replaces the earlier alarms instead of
            // adding more.
            val requestCode = 40001 + i
            // Example: called at 21:30, the first alarm is tomorrow at 20:00 and i = 6 falls six
            // days after that.
            val triggerAtMillis = nowMillis + 24 * 3600 * 1000L * i
            val intent = Intent(context, LocalPushNotificationReceiver::class.java)
            intent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
            val pendingIntent: PendingIntent
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            } else {
                pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            try {
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                alarmManager[AlarmManager.RTC_WAKEUP, triggerAtMillis] = pendingIntent
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        val instance = LocalPushManager()
    }
}
