package com.bradalix.pixel.common.receive

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bradalix.pixel.common.model.time.TimestampManager

/**
 * The device clock or time zone changed: the offset to the server time no longer holds, so it is
 * fetched again on next use.
 */
class TimeChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        TimestampManager.markNeedCheckServerTime()
    }
}
