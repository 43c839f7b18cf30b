/*
 * Describes one discover feed entry whose style code selects which of the daily, collection,
 * jigsaw or event payloads applies, and the is* properties test that code.
 */
package com.bradalix.pixel.common.model.discover

class DiscoverItem {

    companion object {
        const val STYLE_DAILY = 0
        const val STYLE_COLLECTION = 1
        const val STYLE_JIGSAW = 2
        const val STYLE_EVENT = 4
    }

    val id: String? = null
    val name: String? = null
    /**
     * An unset style stays 0, which isDaily reports as a daily entry.
     */
    val style: Int = 0
    val daily: DailyItem? = null
    val collection: CollectionItem? = null
    val jigsaw: JigsawItem? = null
    val collectionEvent: EventItem? = null

    val isDaily: Boolean
        get() {
            return style == STYLE_DAILY
        }

    val isJigsaw: Boolean
        get() {
            return style == STYLE_JIGSAW
        }

    val isEvent: Boolean
        get() {
            return style == STYLE_EVENT
        }

}
