/*
 * Holds the discover feed. It narrows the feed to supported styles and overwrites the images of
 * the daily item with records stored locally.
 */
package com.bradalix.pixel.common.model.response

import com.bradalix.pixel.App
import com.bradalix.pixel.common.db.PixelDatabase
import com.bradalix.pixel.common.model.discover.DiscoverItem

import java.util.ArrayList

class DiscoverResponse(var discoveryList: List<DiscoverItem>) {
    fun removeNotSupportStyle() {
        val supportStyleArray = intArrayOf(0, 1, 2, 4)
        val tmpList = ArrayList<DiscoverItem>()
        discoveryList.forEach {
            if (it.style in supportStyleArray) {
                tmpList.add(it)
            }
        }
        discoveryList = tmpList
    }

    fun tryLoadLocalData() {
        // only the first daily item is filled from the local database
        for (item in discoveryList) {
            // A daily item must carry a non-null daily with a non-null image list, or the forced
            // unwraps throw.
            if (item.isDaily) {
                item.daily!!.imageList!!.forEach {
                    val pixelDao = PixelDatabase.getInstance(App.instance)?.pixelDao
                    // Images with no local record, or with no database instance, keep their server
                    // values, and only found ones are overwritten.
                    val image = pixelDao?.findById(it.id) ?: return@forEach
                    it.copyFrom(image)
                }
                break
            }
        }
    }
}
