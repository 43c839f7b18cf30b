/*
 * Holds one event parsed by Gson, together with its images. From that data it works out how long
 * each image stays locked and how many images are finished. adjustImageTimeForSweetGirl acts only
 * on the SWEET_GIRL_ID event and rewrites each image's activateIn. isAllFinish uses progress,
 * which stays 0 until calcProgressByImageList runs.
 */
package com.bradalix.pixel.common.model.active

import app.ui2.UnfinishedImages
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.model.time.TimestampManager
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.HashSet

class ActiveItem(
    var id: String = "",
    var cover: String = "",
    var icon: String = "",
    var banner: String = "",
    var color: String = "#000000",
    var name: String = "",
    var desc: String = "",
    @SerializedName("in_progress")
    var inProgress: Boolean = false,
    var closeIn: Int = 0,
    var imageList: ArrayList<ActiveItemImage>?
) {
    companion object {
        const val SWEET_GIRL_ID = "6577b4c5429bb7b90312594c"
    }

    var progress: Int = 0
        private set

    fun adjustImageTimeForSweetGirl() {
        if (id != SWEET_GIRL_ID) {
            return
        }

        if (imageList == null) {
            return
        }

        val installTime = AppSetting.firstOpenTime
        val installCalendar = Calendar.getInstance()
        installCalendar.timeInMillis = installTime
        // Truncating to local midnight makes every unlock fall at the start of a day.
        installCalendar[Calendar.HOUR_OF_DAY] = 0
        installCalendar[Calendar.MINUTE] = 0
        installCalendar[Calendar.SECOND] = 0
        installCalendar[Calendar.MILLISECOND] = 0
        val installTimestamp = installCalendar.timeInMillis

        // One image unlocks per day, counted from the start of the first-open day
        for (i in imageList!!.indices) {
            val image = imageList!![i]
            // Image i unlocks at first-open midnight plus i days; if that midnight was 30 hours
            // ago, image 2 waits 18 hours (64800 s), and image 1's negative value becomes 0.
            val activateIn = ((installTimestamp + i * 86400000L - TimestampManager.getCurrentServerTimeMillis()) / 1000).toInt()
            image.activateIn = if (activateIn >= 0) activateIn else 0
        }

    }

    fun calcProgressByImageList() {
        // Ids go into a set so each image check is a direct lookup, and duplicate finished entries
        // count only once.
        val finishSet = HashSet<String>()
        UnfinishedImages.finishedImages.forEach {
            finishSet.add(it.id)
        }
        progress = 0
        for (image in imageList!!) {
            if (finishSet.contains(image.id)) {
                progress++
            }
        }
    }
    val isAllFinish: Boolean get() {
        // An empty image list gives true whenever progress is 0.
        return progress == imageList!!.size
    }

    fun isProgressing(): Boolean {
        return inProgress || closeIn > 0
    }
}
