/*
 * Keeps the difference between the server clock and the device clock so that server time can be
 * computed locally without another request. checkServerTime fetches the server timestamp on an IO
 * thread, stores the offset on the main thread and then runs the callback. Later calls run the
 * callback at once until markNeedCheckServerTime clears the offset. Until an offset exists, the
 * current server time reads as 0 and the formatted date as null.
 */
package com.bradalix.pixel.common.model.time

import io.reactivex.rxjava3.schedulers.Schedulers
import com.bradalix.pixel.common.http.PixelApiFactory
import java.text.SimpleDateFormat
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

object TimestampManager {
    var localTimeOffset: Long? = null
        private set

    fun checkServerTime(runnable: Runnable?) {
        if (isHaveServerTime) {
            runnable?.run()
        } else {
            // If the request fails, the error is only printed, the offset stays null and the
            // runnable never runs.
            PixelApiFactory.getApi().getServerTimestamp()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    // The server value is in seconds, so it is scaled to milliseconds first. For
                    // example, a server value of 1000 s against a device clock of 999500 ms gives
                    // an offset of +500 ms.
                    localTimeOffset = it!!.timestamp * 1000 - System.currentTimeMillis()
                    runnable?.run()
                }, { it.printStackTrace() })
        }
    }

    val isHaveServerTime: Boolean
        get() = localTimeOffset != null

    fun getCurrentServerTimeMillis(): Long {
        return if (isHaveServerTime) {
            return localTimeOffset!! + System.currentTimeMillis()
        } else {
            0
        }
    }

    fun markNeedCheckServerTime() {
        localTimeOffset = null
    }

    val formatServerDateWithLocalTimeZone: String?
        get() {
            val currentServerTimeMillis = getCurrentServerTimeMillis()
            if (currentServerTimeMillis > 0) {
                val serverDateFormat = SimpleDateFormat(
                    "yyyy-MM-dd"
                )
                // With no time zone set, SimpleDateFormat uses the device default, so this shows
                // the server instant as a local calendar date.
                return serverDateFormat.format(currentServerTimeMillis)
            }
            return null
        }
}
