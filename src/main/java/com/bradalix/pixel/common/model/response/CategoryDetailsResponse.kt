/*
 * Wraps the image list of a category reply. It narrows the list to supported types, then syncs
 * each image's progress and unlock state with the local database.
 */
package com.bradalix.pixel.common.model.response

import com.bradalix.pixel.App
import com.bradalix.pixel.common.db.PixelDatabase
import com.bradalix.pixel.common.model.pixel.PixelImage

import java.util.ArrayList

class CategoryDetailsResponse(var imageList: List<PixelImage>) {
    fun removeNotSupportImage() {
        // Filtering keeps the original order and drops any image whose type is absent here, so a
        // list of types 1, 5, 3 becomes 1, 3.
        val supportTypeArray = intArrayOf(1, 3, 2, 7, 4)
        val tmpList = ArrayList<PixelImage>()
        imageList.forEach {
            if (it.type in supportTypeArray) {
                tmpList.add(it)
            }
        }
        imageList = tmpList
    }

    fun tryLoadLocalData() {
        imageList.forEach {
            val pixelDao = PixelDatabase.getInstance(App.instance)?.pixelDao
            val image = pixelDao?.findById(it.id)
            // A missing record, or no database instance at all, resets progress to zero and locks
            // the image instead of keeping the server values.
            if (image == null) {
                it.percent = 0f
                it.isUnlock = false
            } else {
                it.copyFrom(image)
            }
        }
    }
}
