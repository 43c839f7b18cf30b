/*
 * Reloads images from the database's allForMe query and sorts them newest first. It then refills
 * the shared finished and unfinished lists of UnfinishedImages. It returns true, or false if any
 * step throws; the String input is ignored.
 */
package app.ui2

import com.bradalix.pixel.App
import com.bradalix.pixel.common.db.PixelDatabase
import com.bradalix.pixel.common.model.pixel.PixelImage
import io.reactivex.rxjava3.functions.Function

object ImageListLoader : Function<String, Boolean> {
    override fun apply(it: String): Boolean {
        try {
            val images = arrayListOf<PixelImage>()

            // A null database or DAO makes the !! throw, which the catch turns into false.
            PixelDatabase.getInstance(App.instance)?.pixelDao?.allForMe!!.forEach {
                images.add(it)
            }

            val comparator = ModifiedTimeComparator
            // ModifiedTimeComparator compares o2 with o1, so times 100 and 200 sort as 200, 100,
            // and the split below keeps that order in each list.
            images.sortWith(Comparator<PixelImage>(comparator))

            // Split the sorted images by fill state.
            UnfinishedImages.unfinishedImages.clear()
            UnfinishedImages.finishedImages.clear()
            images.forEach {
                if (it.isFillFinish) {
                    UnfinishedImages.finishedImages.add(it)
                } else {
                    UnfinishedImages.unfinishedImages.add(it)
                }
            }
            return true
        } catch (e: Exception) {
            return false
        }
    }
}
