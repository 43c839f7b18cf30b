/*
 * Pairs an event name with its parameter bundle while it waits to be sent.
 */
package com.bradalix.pixel.common.analyze

import android.os.Bundle

class EventEntry(
    var eventName: String,
    var params: Bundle
)
