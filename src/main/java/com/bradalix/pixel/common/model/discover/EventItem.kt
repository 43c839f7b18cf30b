package com.bradalix.pixel.common.model.discover

import com.bradalix.pixel.common.model.active.ActiveItem

/**
 * A page of collection events, as a discover row or as the answer of the event list.
 */
class EventItem {
    val collectionEventList: ArrayList<ActiveItem>? = null
}
