/*
 * Runs one image job on the calling thread. Action 0 deletes all of the image's data. Any other
 * action inserts the image through the DAO and does nothing when the database or DAO is null.
 */
package app.pixel.ui

import com.bradalix.pixel.App
import com.bradalix.pixel.common.db.PixelDatabase
import com.bradalix.pixel.common.model.pixel.PixelImage

class PixelImageTask(
    val action: Int,
    val image: PixelImage
) : Runnable {

    override fun run() {
        when (action) {
            0 -> image.deleteAllData()
            else -> {
                val db = PixelDatabase.getInstance(App.instance)
                if (db != null) {
                    val dao = db.pixelDao
                    if (dao != null) {
                        dao.insert(image)
                    }
                }
            }
        }
    }
}
