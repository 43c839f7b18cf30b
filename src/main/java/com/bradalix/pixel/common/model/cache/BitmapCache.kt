/*
 * Keeps one decoded Bitmap per resource id in a process-wide map, decoding it on first request and
 * returning the same instance afterwards until clear empties the map.
 */
package com.bradalix.pixel.common.model.cache

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

object BitmapCache {

    private val cache = HashMap<Int, Bitmap>()

    fun clear() {
        cache.clear()
    }

    fun getBitmapByResId(context: Context, resId: Int): Bitmap {
        var bitmap = cache[resId]
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.resources, resId)
            cache[resId] = bitmap
        }

        return bitmap
    }

}
