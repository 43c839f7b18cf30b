/*
 * Timing record for a named item: startTime is fixed, endTime stays 0 until set later, and
 * main-thread flags are kept alongside.
 */
package app.startup.model

internal data class CostTimesModel(val name: String,
                                   val callOnMainThread: Boolean,
                                   val waitOnMainThread: Boolean,
                                   val startTime: Long,
                                   var endTime: Long = 0)
