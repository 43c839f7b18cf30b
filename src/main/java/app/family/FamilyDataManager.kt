/*
 * Lazily loads the family scene list into shared fields and sets each scene's unlock flag. Data
 * comes from family.txt in the files directory, else from the bundled config/family.json, and
 * refreshUnlockState runs after every load. The getters call loadFamilyData first, so callers
 * never load explicitly; FamilyResponseConsumer may replace familyData directly and then refreshes
 * unlock state itself. The image methods walk scenes, then points, then image entries, matching on
 * image id.
 */
package app.family

import android.app.Activity

import com.bradalix.pixel.App
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.model.download.DownloadUtil
import com.bradalix.pixel.common.model.family.FamilyScene
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.response.FamilyResponse

import app.media.ImageUtils
import app.media.JsonHelper
import app.io.FileUtils

import java.io.File
import java.io.FileInputStream
import java.io.IOException

object FamilyDataManager {

    /**
     * Resolved when the object is first used, so App.instance must already be set.
     */
    @JvmField
    val familyFile: File = File(App.instance!!.filesDir, "family.txt")

    @JvmField
    var familyData: FamilyResponse? = null

    @JvmField
    var curScenePosition: Int = 0

    /**
     * Reloaded from settings on each refreshUnlockState and persisted by unlockScene.
     */
    @JvmField
    val unlockedSceneIds = ArrayList<String>()

    @JvmStatic
    fun ensureMapDownloaded(activity: Activity, position: Int, callback: FamilyAdapterRunnable) {
        loadFamilyData()
        val scene = familyData!!.sceneList[position]
        val mapFile = scene.getMapFileLocalStorePath()
        if(mapFile.exists()) {
            callback.run()
            return
        }

        ImageUtils.showLoadingDialog(activity, false)
        DownloadUtil.download(scene.map, mapFile, MapDownloadListener(callback))
    }

    @JvmStatic
    fun getCurrentScene(): FamilyScene {
        loadFamilyData()
        val scene = familyData!!.sceneList[curScenePosition]
        scene.tryLoadLocalData()

        return scene
    }

    @JvmStatic
    fun getSceneList(): ArrayList<FamilyScene> {
        loadFamilyData()
        return familyData!!.sceneList
    }

    @JvmStatic
    fun loadFamilyData() {
        if(familyData != null) {
            return
        }

        if (familyFile.isFile) {
            try {
                // A read or parse failure is printed and leaves familyData null, which triggers
                // the asset fallback.
                val familyStr = FileUtils.readText(FileInputStream(familyFile))
                familyData = JsonHelper.gson.fromJson(familyStr, FamilyResponse::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Fall back to the bundled config when no saved data could be read
        if (familyData == null) {
            try {
                val familyStr = try {
                    FileUtils.readText(App.instance!!.assets.open("config/family.json"))
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }
                // If reading the asset failed, familyStr is null and Gson returns null, so
                // familyData stays null.
                familyData = JsonHelper.gson.fromJson(familyStr, FamilyResponse::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        refreshUnlockState()
        // If neither source produced data, this throws NullPointerException; refreshUnlockState
        // has already returned early.
        familyData!!
    }

    @JvmStatic
    fun unlockScene(familyScene: FamilyScene) {
        familyScene.setUnlock(true)
        unlockedSceneIds.remove(familyScene.id)
        unlockedSceneIds.add(familyScene.id)
        AppSetting.writeCollection("KEY_FAMILY_UNLOCK_SID", unlockedSceneIds)
    }

    @JvmStatic
    fun resetImageForDelete(pixelImage: PixelImage): Boolean {
        var found = false
        for (scene in getSceneList()) {
            for (point in scene.pointList!!) {
                val imageList = point.imageList!!
                for (index in 0 until imageList.size) {
                    val image = imageList[index].pixelImage
                    if(image != null && image.id == pixelImage.id) {
                        image.resetForDelete()
                        point.findOtherCheckedPosition()
                        point.bitmap = null
                        found = true
                        break
                    }
                }
                // The inner break only leaves the image loop; this check also leaves the point
                // loop.
                if (found) {
                    break
                }
            }
        }
        return found
    }

    @JvmStatic
    fun updateImage(pixelImage: PixelImage): Boolean {
        var found = false
        for (scene in getSceneList()) {
            for (point in scene.pointList!!) {
                val imageList = point.imageList!!
                for (index in 0 until imageList.size) {
                    val image = imageList[index].pixelImage
                    if(image != null && image.id == pixelImage.id) {
                        image.copyFrom(pixelImage)
                        // Only a finished fill sets the checked position; for example, a completed
                        // image at index 2 calls initCheckedPosition(2).
                        if (image.isFillFinish) {
                            point.initCheckedPosition(index)
                        }
                        found = true
                        break
                    }
                }
                if (found) {
                    break
                }
            }
        }

        return found
    }

    @JvmStatic
    fun refreshUnlockState() {
        if(familyData == null) {
            return
        }
        unlockedSceneIds.clear()
        unlockedSceneIds.addAll(AppSetting.readList("KEY_FAMILY_UNLOCK_SID"))
        val installVersionCode = AppSetting.firstInstallVersionCode
        // If the first installed version code is below 24, every scene is unlocked and the stored
        // ids are ignored.
        val doNotAddLock = installVersionCode < 24
        for(i in 0 until familyData!!.sceneList.size) {
            val familyScene = familyData!!.sceneList[i]
            // With three scenes, install code 30 and stored ids holding only the third scene's id,
            // scenes 0 and 2 unlock and scene 1 stays locked.
            if(i == 0 || doNotAddLock) {
                familyScene.setUnlock(true)
            } else {
                familyScene.setUnlock(unlockedSceneIds.contains(familyScene.id))
            }
            familyScene.tryLoadLocalData()
        }
    }

}
