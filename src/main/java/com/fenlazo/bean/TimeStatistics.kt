/*
 * Holds a begin/end timestamp pair that clearTime resets to zero.
 */
package com.fenlazo.bean

class TimeStatistics(
    var beginTime: Long = 0,
    var endTime: Long = 0
) {

    fun clearTime() {
        beginTime = 0
        endTime = 0
    }
}
