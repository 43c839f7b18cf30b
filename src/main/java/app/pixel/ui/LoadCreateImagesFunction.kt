/*
 * Reloads the shared ImageCache.images list from the creation query and sorts it newest first. It
 * returns true on success and false on any exception.
 */
package app.pixel.ui

import com.bradalix.pixel.App
import com.bradalix.pixel.common.db.PixelDatabase
import io.reactivex.rxjava3.functions.Function

object LoadCreateImagesFunction : Function<String, Boolean> {

    override fun apply(it: String): Boolean {
        try {
            ImageCache.images.clear()
            val db = PixelDatabase.getInstance(App.instance)
            val pixelDao = db?.pixelDao
            val allForCreate = pixelDao?.getAllForCreate()
            // A null database, DAO or result throws here and is caught below. apply then returns
            // false and leaves the cache empty.
            val result = allForCreate!!
            val size = result.size
            for (i in 0 until size) {
                ImageCache.images.add(result[i])
            }

            ImageCache.images.sortWith(LambdaComparator(ModifiedTimeComparator, 0))
        } catch (e: Exception) {
            return false
        }
        return true
    }
}
