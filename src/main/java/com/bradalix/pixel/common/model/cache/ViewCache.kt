/*
 * Holds soft references to registered daily thumbnail views so that refreshOtherDailyView can ask
 * every other live view to refresh its state after one changes.
 */
package com.bradalix.pixel.common.model.cache

import com.bradalix.pixel.business.discover.daily.DailyThumbnailView
import java.lang.ref.SoftReference

object ViewCache {
    private val dailyViewCache = arrayListOf<SoftReference<DailyThumbnailView>>()

    fun putDailyView(dailyView: DailyThumbnailView) {
        dailyViewCache.add(SoftReference(dailyView))
    }

    fun refreshOtherDailyView(passView: DailyThumbnailView) {
        for (ref in dailyViewCache) {
            val view = ref.get()
            // Views already reclaimed by the garbage collector return null and are skipped.
            if (view != null) {
                if (view == passView) {
                    continue
                }

                view.refreshState()
            }
        }
    }
}
