/*
 * Models a scene of points, each holding image items, and derives progress counts, reward and
 * unlock state from them. The map image comes from a per-scene PNG in an app directory when that
 * file exists, else from a bundled resource. Reward state persists in the key-value store under
 * the id plus a suffix, while the unlock and loaded flags live only in memory. The counts reflect
 * saved progress only after tryLoadLocalData has copied each image's stored state from the
 * database or reset it.
 */
package com.bradalix.pixel.common.model.family

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bradalix.pixel.App
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.db.PixelDatabase
import java.io.File
import app.dispatch.AppContextHolder

data class FamilyScene(
    var id: String = "",
    var thumbnail: String = "",
    var cover: String = "",
    var name: String = "",
    var map: String = "",
    var pointList: ArrayList<FamilyScenePoint>?,
    var createByUser: Boolean = false
) {
    /**
     * Set once tryLoadLocalData finishes, so later calls on the same instance skip the database.
     */
    @Transient
    private var isLoaded = false
    @Transient
    private var isUnlock = false

    /**
     * Decodes the file again on every access, since nothing caches the result.
     */
    val mapBitmap: Bitmap get() {
        return if (getMapFileLocalStorePath().exists()) {
            BitmapFactory.decodeFile(getMapFileLocalStorePath().absolutePath)
        } else {
            BitmapFactory.decodeResource(
                App.instance!!.resources,
                2131230992
            )
        }
    }

    fun getMapFileLocalStorePath(): File {
        val app = App.instance
        // If App.instance is null, dir is null and File(null, name) resolves against the working
        // directory.
        val dir = if (app != null) AppContextHolder.getDir(app, "mapFamily") else null
        return File(dir, "$id.png")
    }

    val finishImageCount: Int get() {
        // Counts filled items across all points. For example, points with 3 and 2 items, 4 of them
        // filled, give 4 of a totalImageCount of 5.
        var count = 0
        this.pointList?.forEach { point ->
            point.imageList?.forEach { item ->
                if (item.pixelImage?.isFillFinish == true) {
                    count++
                }
            }
        }
        return count
    }

    val totalImageCount: Int get() {
        var count = 0
        this.pointList?.forEach { point ->
            point.imageList?.let { count += it.size }
        }
        return count
    }

    private fun getRewardKey(): String {
        return id + "_reward"
    }

    fun getAllImageIdSet(): HashSet<String> {
        // Ids shared by several items count once, so this set can be smaller than
        // totalImageCount.
        val set = HashSet<String>()
        this.pointList?.forEach { point ->
            point.imageList?.forEach { item ->
                set.add(item.pixelImage!!.id)
            }
        }
        return set
    }

    val isReceiveReward: Boolean get() {
        // User-created scenes count as rewarded without reading the store.
        return this.createByUser || AppSetting.kv.getBoolean(getRewardKey(), false)
    }

    val isComingSoon: Boolean get() {
        // An empty id marks a placeholder scene.
        return id == ""
    }

    fun markReceiveReward() {
        AppSetting.kv.encode(getRewardKey(), true)
    }

    fun moveToFirst(findScenePoint: FamilyScenePoint) {
        // Removing first avoids a duplicate, and a point that was absent is still inserted at
        // index 0.
        this.pointList?.remove(findScenePoint)
        this.pointList?.add(0, findScenePoint)
    }

    fun removeScenePointByPixelImageId(imageId: String) {
        if (pointList == null) return
        var removeIndex = -1
        try {
            for (i in 0 until pointList!!.size) {
                val imageList = this.pointList!![i].imageList ?: continue
                for (item in imageList) {
                    if (item.pixelImage!!.id == imageId) {
                        removeIndex = i
                        // This break leaves only the inner loop, so the last matching point wins.
                        // For example, matches in points 1 and 3 remove only point 3.
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (removeIndex >= 0) {
            this.pointList!!.removeAt(removeIndex)
        }
    }

    fun setUnlock(isUnlock: Boolean) {
        this.isUnlock = isUnlock
    }

    fun isUnlock(): Boolean {
        // User-created scenes are unlocked whatever the flag holds.
        return this.createByUser || this.isUnlock
    }

    fun tryLoadLocalData() {
        if (this.pointList == null) return
        if (!this.isLoaded) {
            for (point in this.pointList!!) {
                for (item in point.imageList!!) {
                    val pixelImage = item.pixelImage!!
                    // Fetched per item, and a missing database resets the image just like a
                    // missing record.
                    val db = PixelDatabase.getInstance(App.instance)
                    val dao = db?.pixelDao
                    val image = if (db != null && dao != null) {
                        dao.findById(pixelImage.id)
                    } else {
                        null
                    }
                    // With no stored record, the image starts with no progress and locked.
                    if (image == null) {
                        pixelImage.percent = 0f
                        pixelImage.isUnlock = false
                    } else {
                        pixelImage.copyFrom(image)
                    }
                }
            }
            this.isLoaded = true
        }
    }
}
