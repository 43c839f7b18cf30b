/*
 * Holds a server epoch timestamp and a datetime string, both settable only inside the class, and
 * derives a date from that string.
 */
package com.bradalix.pixel.common.model.time

class ServerTimestamp {
    var timestamp: Long = 0
        private set
    var local_datetime: String? = null
        private set

    fun getServerDateWithTimeZone(): String {
        // date part before the first space
        val tempArray = local_datetime!!.split(" ")
        return tempArray[0]
    }
}
