/*
 * PixelImage is a paint-by-number picture, stored both as a Room row and as a Gson model: the
 * constructor fields carry catalogue and unlock state, and the transient fields carry the grid and
 * fill state of the current session. imageData holds one palette number per cell, indexed x + y *
 * width, where 0 means an empty cell and n means colorList[n - 1]. Fill progress lives in
 * filledAreaList and filledAreaMap, which must be kept in step, with per-number totals in
 * totalCountMap and filled counts in filledCountMap. loadFilledAreaList reads saved fills from the
 * per-id folder, addArea or addAreaConflictReplace add new ones, and calcFillPercent turns the
 * counts into percent. State changes are saved through pixelDao.insert, while deleteAllData
 * removes files and the row and then posts an event.
 */
package com.bradalix.pixel.common.model.pixel

import android.graphics.Color
import android.graphics.Point
import android.text.TextUtils
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.dispatch.AppContextHolder
import app.media.JsonHelper
import com.bradalix.pixel.App
import com.bradalix.pixel.common.db.PixelDatabase
import com.bradalix.pixel.common.model.event.PixelImageDeletedFinishEvent
import com.bradalix.pixel.common.model.manager.ImageBuyManager
import com.bradalix.pixel.common.model.user.UserProxy
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import app.io.FileUtils
import org.greenrobot.eventbus.EventBus
import pixel.render.ColorBitmapHelper
import java.io.File
import java.io.FileInputStream

/**
 * The primary key id is stored in column lId. equals and hashCode below replace the data-class
 * versions, so two instances are equal whenever their ids match, whatever their other fields hold.
 */
@Entity
data class PixelImage(
    @PrimaryKey
    @ColumnInfo(name = "lId")
    var id: String = "",
    var type: Int = 0,
    var categories: MutableList<String> = mutableListOf(),
    var video: Boolean = false,
    var magic: Boolean = false,
    var resource: String? = null,
    var thumbnail: String? = null,
    var isNew: Boolean = false,
    var isUnlock: Boolean = false,
    var isRemoveWatermark: Boolean = false,
    var shapeType: Int = 0,
    var price: Int = 0,
    var textureId: Int = 0,
    var unlockTextureIds: String? = null,
    var isBonus: Boolean = false,
    var date: String = "",
    var isToday: Boolean = false,
    var cover: String? = null,
    var name: String? = null,
    @Transient
    var isGot: Boolean = false,
    @Transient
    var isBoutique: Boolean = false,
    var pointImageThumbnail: String? = null,
    var regionSort: String? = null,
    var engagement: Int = 0,
    @Transient
    var tempAutoPaintMaxCount: Int = 0,
    var collectionEventIcon: String? = null,
    var collectionEventId: String? = null,
    @SerializedName("image_name")
    var imageName: String? = null,
    @Transient
    var width: Int = 0,
    @Transient
    var height: Int = 0,
    @Transient
    var colorList: ArrayList<PixelColor> = arrayListOf(),
    @Transient
    var imageData: IntArray? = null,
    @Transient
    var loadedThumbnail: Boolean = false
) {
    var nickname = 0
    /**
     * This is the fill fraction from 0 to 1, set by calcFillPercent or setFillPercentFor3D.
     * isFillFinish needs exactly 1f, while isMaxProgress accepts anything that truncates to 100.
     */
    var percent = 0f

    /**
     * These are the filled cells in insertion order. currentCount is this list's size, so it must
     * always match the entries in filledAreaMap.
     */
    @Transient
    var filledAreaList: ArrayList<FillArea> = arrayListOf()
    @Transient
    var filledAreaMap: HashMap<String, FillArea> = HashMap() // 能找到就是已填充
    /**
     * Maps a palette number to how many cells carry it; totalCount is the sum of all values.
     */
    @Transient
    var totalCountMap: HashMap<Int, Int> = HashMap()
    /**
     * Maps a palette number to how many of its cells are filled. addArea always increments it, but
     * addAreaConflictReplace changes it only for mirror images.
     */
    @Transient
    var filledCountMap: HashMap<Int, Int> = HashMap()

    /**
     * This caches the result of isEnableTexture() after the first call and is never reset, so
     * later changes to type, width or pointImageThumbnail do not alter it.
     */
    @Transient
    private var isEnableTexture: Boolean? = null

    companion object {

        const val TYPE_NORMAL = 1
        const val TYPE_GIF = 2
        const val TYPE_COLOR = 3
        const val TYPE_3D = 4
        const val TYPE_IMPORT = 5
        const val TYPE_CANVAS = 6
        const val TYPE_MIRROR = 7

        const val FN_EXTRA = "extra" // 额外信息
        const val FN_REGION = "region"
        /**
         * loadFilledAreaList reads the literal "fillArea", which equals this value; the two must
         * stay the same.
         */
        const val FN_FILL_AREA = "fillArea" // 填充区域
        const val FN_COLORED = "colored"
        const val FN_GRAY = "gray" // 灰度图
        const val FN_THUMBNAIL = "thumbnail.jpg" // 缩略图

        const val NORMAL_BACKGROUND_SIDE_LENGTH = 10 // 默认-背景单元格边长
        /**
         * backgroundSideLength is 10 without a texture and 10 * 5 = 50 with one.
         */
        const val TEXTURE_RATE = 5 // 纹理-背景单元格边长是默认的5倍
    }

    /**
     * Only progress, engagement, unlock and texture fields are copied; the grid, palette and fill
     * collections are left as they were.
     */
    fun copyFrom(image: PixelImage) {
        percent = image.percent
        engagement = image.engagement
        isUnlock = image.isUnlock
        textureId = image.textureId
        unlockTextureIds = image.unlockTextureIds
    }

    /**
     * The in-memory progress is reset first, then the folder's files are removed one level deep,
     * then the folder itself, then the GIF thumbnail, then the database row, and the event is
     * posted last.
     */
    fun deleteAllData() {
        resetForDelete()

        getLocalStoreDir().apply {
            try {
                // listFiles() returns null when the folder is missing; !! turns that into an
                // exception that the catch below only logs, so the later steps still run.
                this.listFiles()!!.forEach {
                    it.delete()
                }
                this.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (this.isGif) {
            gifThumbFileLocalStorePath.delete()
        }
        PixelDatabase.getInstance(App.instance)?.pixelDao?.deleteById(this.id)

        // 发出删除事件
        EventBus.getDefault().post(PixelImageDeletedFinishEvent(this))
    }

    /**
     * The classes must match exactly, so an instance of a subclass is never equal to a PixelImage
     * with the same id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return id == (other as PixelImage).id
    }

    fun findAreaColorByKey(hashKey: String): Int {
        return filledAreaMap[hashKey]?.color ?: 0
    }

    /**
     * A positive tempAutoPaintMaxCount, as set by setAutoPaintToMax, overrides maxCount. All
     * non-empty unfilled cells are collected, shuffled, and the first maxFillCount are kept; with
     * maxCount 3 and 10 open cells, 3 random cells come back.
     */
    fun findNotFillAreaListForAutoPaint(maxCount: Int): ArrayList<FillArea> {
        val maxFillCount = if (tempAutoPaintMaxCount > 0) tempAutoPaintMaxCount else maxCount
        val areaList: ArrayList<FillArea> = arrayListOf()
        // One reusable probe is reset with set(x, y) for each lookup, so the scan does not
        // allocate a new object per cell; a new FillArea is made only for each result.
        val tempFillArea = FillArea()
        for (y in 0 until height) {
            for (x in 0 until width) {
                if (
                    getNumberByPosition(x, y) != 0
                    && !isContainArea(tempFillArea.set(x, y))
                ) {
                    areaList.add(FillArea(getColorByPosition(x, y), x, y))
                }
            }
        }
        areaList.shuffle()
        val resultList: ArrayList<FillArea> = arrayListOf()
        areaList.forEach {
            if (resultList.size < maxFillCount) {
                resultList.add(it)
            }
        }
        return resultList
    }

    /**
     * Only the left half is scanned: with width 7, width / 2 is 3, so columns 0 to 2 are returned
     * and the middle column is left out.
     */
    fun findNotFillAreaListForMirror(): ArrayList<FillArea> {
        val areaList: ArrayList<FillArea> = arrayListOf()
        val tempFillArea = FillArea()
        for (y in 0 until height) {
            for (x in 0 until width) {
                if (
                    x < width / 2
                    && getNumberByPosition(x, y) != 0
                    && !isContainArea(tempFillArea.set(x, y))
                ) {
                    areaList.add(FillArea(getColorByPosition(x, y), x, y))
                }
            }
        }
        return areaList
    }

    /**
     * Scans rows top to bottom and columns left to right, and returns the first unfilled cell with
     * this number, or null when there is none.
     */
    fun findNotFillPosition(expectNumber: Int): Point? {
        val tempFillArea = FillArea()
        for (y in 0 until height) {
            for (x in 0 until width) {
                if (
                    getNumberByPosition(x, y) == expectNumber
                    && !isContainArea(tempFillArea.set(x, y))
                ) {
                    return Point(tempFillArea.x, tempFillArea.y)
                }
            }
        }
        return null
    }

    /**
     * A filled cell also counts as open when its colour is not fully opaque. A missing cell reads
     * as colour 0, whose alpha is 0.
     */
    fun findNotFillPositionForMirror(expectNumber: Int): Point? {
        val tempFillArea = FillArea()
        for (y in 0 until height) {
            for (x in 0 until width) {
                if (
                    getNumberByPosition(x, y) == expectNumber
                    &&
                    (
                        !isContainArea(tempFillArea.set(x, y))
                        || Color.alpha(findAreaColorByKey(tempFillArea.hashKey)) != 255
                    )
                ) {
                    return Point(tempFillArea.x, tempFillArea.y)
                }
            }
        }
        return null
    }

    fun findNotFillPositionList(expectNumber: Int): ArrayList<Point> {
        val pointList: ArrayList<Point> = arrayListOf()
        val tempFillArea = FillArea()
        for (y in 0 until height) {
            for (x in 0 until width) {
                if (
                    getNumberByPosition(x, y) == expectNumber
                    && !isContainArea(tempFillArea.set(x, y))
                ) {
                    pointList.add(Point(tempFillArea.x, tempFillArea.y))
                }
            }
        }
        return pointList
    }

    val backgroundSideLength: Int get() {
        return NORMAL_BACKGROUND_SIDE_LENGTH * backgroundSideScaleRate
    }

    val backgroundSideScaleRate: Int get() {
        return if (hasTexture()) TEXTURE_RATE else 1
    }

    // 通过坐标获取填充颜色
    fun getColorByPosition(x: Int, y: Int): Int {
        val index = getNumberByPosition(x, y) - 1
        return if (index in 0 until colorList.size) {
            colorList[index].initColor
        } else {
            0
        }
    }

    val currentCount: Int get() {
        return filledAreaList.size
    }

    /**
     * Only fills whose colour has alpha 255 are counted. calcFillPercent uses this count in place
     * of currentCount for mirror images.
     */
    fun getCurrentCountWithoutError(): Int {
        var count = 0
        filledAreaList.forEach {
            if (Color.alpha(it.color) == 255) {
                count++
            }
        }
        return count
    }

    fun getEventIcon(): String {
        // Throws if collectionEventIcon is null.
        return collectionEventIcon!!
    }

    fun getFilledCountByNumber(expectNumber: Int): Int {
        if (filledCountMap == null) {
            filledCountMap = HashMap()
        }
        return filledCountMap[expectNumber] ?: 0
    }

    fun getFloatPercent(): Float {
        // Scales the 0 to 1 fraction to a percentage, so 0.375 becomes 37.5f.
        return percent * 100
    }

    val gifThumbFileLocalStorePath: File get() {
        // If App.instance is null the parent is null, and java.io.File then treats id as a
        // relative path of its own.
        return File(
            App.instance?.let { AppContextHolder.getDir(it, "imgGifThumb") },
            id
        )
    }

    val imageCover: String get() {
        return cover!!
    }

    val intPercent: Int get() {
        return (percent * 100).toInt()
    }

    /**
     * Returns 0 when the thumbnail file does not exist.
     */
    val lastModifiedTime: Long get() {
        val thumb = getLocalStorePathByName(FN_THUMBNAIL)
        return if (thumb.isFile) thumb.lastModified() else 0
    }

    fun getLocalStoreDir(): File {
        return File(
            App.instance?.let { AppContextHolder.getDir(it, "imgPixel") },
            id
        )
    }

    fun getLocalStorePathByName(fileName: String): File {
        return File(getLocalStoreDir(), fileName)
    }

    // 通过坐标获取结果数字
    fun getNumberByPosition(x: Int, y: Int): Int {
        return if (x < 0
            || y < 0
            || x >= width
            || y >= height
            || y * width + x >= imageData!!.size) {
            0
        } else {
            imageData!![x + y * width]
        }
    }

    /**
     * A new PixelShape is built on each call, and shapeType 0 or less means no shape.
     */
    val pixelShape: PixelShape? get() {
        return if (shapeType > 0) {
            PixelShape(shapeType)
        } else {
            null
        }
    }

    /**
     * Imported images use the local thumbnail.jpg. Other images map a "resource" prefix to the
     * asset URL and use any other value as is; a null thumbnail throws.
     */
    val thumbnailUrl: String get() {
        return if (isImport) {
            getLocalStorePathByName(FN_THUMBNAIL).absolutePath
        } else {
            if (thumbnail!!.startsWith("resource")) {
                "file:///android_asset/$thumbnail"
            } else {
                thumbnail!!
            }
        }
    }

    /**
     * Returns 0 when totalCountMap is empty, so calcFillPercent's float division then gives NaN or
     * Infinity and does not throw.
     */
    val totalCount: Int get() {
        var count = 0
        totalCountMap.entries.forEach {
            count += it.value
        }
        return count
    }

    fun getTotalCountByNumber(expectNumber: Int): Int {
        return totalCountMap[expectNumber] ?: 0
    }

    val videoThumbFileLocalStorePath: File get() {
        return File(
            App.instance?.let { AppContextHolder.getDir(it, "imgVideoThumb") },
            "$id.mp4"
        )
    }

    /**
     * Returns null for a null or empty resource. Otherwise the file is named after the last path
     * segment, so "a/b/c.zip" becomes c.zip in the shared imgPixel folder.
     */
    fun getZipFileLocalStorePath(): File? {
        return if (TextUtils.isEmpty(resource)) {
            null
        } else {
            File(
                App.instance?.let { AppContextHolder.getDir(it, "imgPixel") },
                resource!!.split("/").last()
            )
        }
    }

    /**
     * Throws if resource is null; a "resource" prefix points to the app's bundled assets.
     */
    fun getZipFileNetworkUrl(): String {
        return if (resource!!.startsWith("resource")) {
            "file:///android_asset/$resource"
        } else {
            resource!!
        }
    }

    fun hasTexture(): Boolean {
        return textureId > 0
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Cells with number 0, or those outside the grid, are ignored.
     */
    fun incrementCountByFillArea(fillArea: FillArea) {
        val number: Int = getNumberByPosition(fillArea.x, fillArea.y)
        if (number > 0) {
            if (filledCountMap == null) {
                filledCountMap = HashMap()
            }
            var count = filledCountMap[number] ?: 0
            filledCountMap[number] = ++count
        }
    }

    fun incrementEngagement(delta: Int) {
        engagement += delta
    }

    fun is3D(): Boolean {
        return type == TYPE_3D
    }

    val isCanvas: Boolean get() {
        return type == TYPE_CANVAS
    }

    val isColorDraw: Boolean get() {
        return type == TYPE_COLOR || type == TYPE_IMPORT
    }

    fun isContainArea(area: FillArea): Boolean {
        return filledAreaMap.containsKey(area.hashKey)
    }

    /**
     * Checks by coordinates without a FillArea instance, using the same key scheme as hashKey.
     */
    fun isContainPoint(x: Int, y: Int): Boolean {
        return filledAreaMap.containsKey(FillArea.generateHashKey(x, y))
    }

    val isCreate: Boolean get() {
        return isCanvas || isImport
    }

    val isEdited: Boolean get() {
        return percent > 0
    }

    fun isEmpty(x: Int, y: Int): Boolean {
        return getNumberByPosition(x, y) == 0
    }

    // 是否允许使用纹理
    fun isEnableTexture(): Boolean {
        // A texture is allowed only for normal images that are not family images and whose width
        // fits ColorBitmapHelper.fitTextureSize().
        if (isEnableTexture == null) {
            isEnableTexture = isNormal
                && !isFamily
                && width <= ColorBitmapHelper.fitTextureSize()
        }
        return isEnableTexture!!
    }

    val isFamily: Boolean get() {
        return !TextUtils.isEmpty(pointImageThumbnail)
    }

    val isFillFinish: Boolean get() {
        return percent == 1f
    }

    /**
     * False while no cell of the number is filled, so a number with 0 total never counts as full.
     * With a total of 5 and 5 filled, it is true.
     */
    fun isFullFillByNumber(number: Int): Boolean {
        return getFilledCountByNumber(number) != 0
            && getTotalCountByNumber(number) == getFilledCountByNumber(number)
    }

    val isGif: Boolean get() {
        return type == TYPE_GIF
    }

    val isHideThumbnail: Boolean get() {
        return magic
    }

    val isImport: Boolean get() {
        return type == TYPE_IMPORT
    }

    fun isLoadImageData(): Boolean {
        return imageData != null
    }

    val isMaxProgress: Boolean get() {
        return intPercent == 100
    }

    val isMirror: Boolean get() {
        return type == TYPE_MIRROR
    }

    /**
     * Only video images can need unlocking, and being unlocked already or being VIP removes the
     * need.
     */
    val isNeedUnlock: Boolean get() {
        return video && !isUnlock && !UserProxy.isVip()
    }

    val isNormal: Boolean get() {
        return type == TYPE_NORMAL
    }

    fun isRemovedWatermark(): Boolean {
        return UserProxy.isVip() || isRemoveWatermark || isCreate || ImageBuyManager.isBuyFinish(
            id
        )
    }

    // 精选是否显示为未领取的封面
    val isShowBoutiqueCover: Boolean get() {
        return isBoutique && !isGot && !isEdited
    }

    /**
     * The current texture always counts as unlocked. Otherwise the comma list is split, so with
     * "2,5" the check for 5 is true.
     */
    fun isUnlockTexture(textureId: Int): Boolean {
        return if (this.textureId == textureId) {
            true
        } else {
            unlockTextureIds?.split(",")?.contains(textureId.toString()) == true
        }
    }

    /**
     * filledAreaList is always replaced. filledAreaMap is rebuilt only when the file holds at
     * least one entry, so on a missing, empty or bad file the list ends up empty and the map keeps
     * its old contents; filledCountMap is not touched.
     */
    fun loadFilledAreaList(): ArrayList<FillArea> {
        filledAreaList = arrayListOf()

        try {
            val json = FileUtils.readText(FileInputStream(getLocalStorePathByName("fillArea")))
            JsonHelper.gson.fromJson<ArrayList<FillArea>>(
                json,
                TypeToken.getParameterized(
                    MutableList::class.java,
                    FillArea::class.java
                ).type
            ).also {
                if (it.isNotEmpty()) {
                    filledAreaList.addAll(it)

                    filledAreaMap = hashMapOf()
                    it.forEach { area ->
                        filledAreaMap[area.hashKey] = area
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return filledAreaList
    }

    fun markRemovedWatermark() {
        isRemoveWatermark = true
    }

    fun markToBonusImage() {
        isBonus = true
        // Writes the whole object through insert, as the other save paths do.
        PixelDatabase.getInstance(App.instance)?.pixelDao?.insert(this)
    }

    fun resetForDelete() {
        percent = 0f
        engagement = 0
        textureId = 0
        unlockTextureIds = null
    }

    fun saveTexture(texture: PixelTexture?) {
        // A null texture leaves textureId at 0, and that 0 is then added to the unlock list.
        // Passing false avoids a second database write, since the insert below saves both changes.
        textureId = texture?.textureID ?: 0
        appendUnlockTexture(textureId, false)
        PixelDatabase.getInstance(App.instance)?.pixelDao?.insert(this)
    }

    fun setAutoPaintToMax() {
        // Setting it to totalCount makes the next findNotFillAreaListForAutoPaint return every
        // open cell.
        tempAutoPaintMaxCount = totalCount
    }

    fun setFillPercentFor3D(filledCount: Int, totalCount: Int) {
        // The parameter totalCount hides the property of the same name, so the 3D count comes from
        // the caller.
        percent = filledCount * 1f / totalCount
    }

    fun setPixelShape(shape: PixelShape?) {
        shapeType = shape?.shapeID ?: 0
    }

    fun tryUnlockIfCan(): Boolean {
        // Unlocks and saves only when isNeedUnlock holds; the return value says whether that
        // happened.
        return if (isNeedUnlock) {
            isUnlock = true
            PixelDatabase.getInstance(App.instance)?.pixelDao?.insert(this)
            true
        } else {
            false
        }
    }

    // 从数据库中加载一些状态
    fun loadStateFromDB() {
        try {
            // If no row exists, !! throws, the catch logs it, and both fields keep their current
            // values.
            val pixelImage = PixelDatabase.getInstance(App.instance)?.pixelDao?.findById(id)!!
            // 去掉水印状态
            isRemoveWatermark = pixelImage.isRemoveWatermark
            // 加载图片形状
            shapeType = pixelImage.shapeType
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Assumes the cell is not filled yet: each call appends to the list and raises the count for
     * the cell's number.
     */
    fun addArea(area: FillArea) {
        filledAreaList.add(area)
        filledAreaMap[area.hashKey] = area // desc: 能找到就是已填充

        incrementCountByFillArea(area)
    }

    fun addAreaConflictReplace(area: FillArea) {
        // Any earlier fill of the same cell is dropped from both the list and the map. Adding
        // Color.TRANSPARENT therefore works as an erase.
        filledAreaList.remove(area)
        val oldArea = filledAreaMap.remove(area.hashKey)
        // filledCountMap changes here only for mirror images, counting right-colour fills.
        if (isMirror && oldArea != null && oldArea.isRightColor()) {
            decrementCountByFillArea(oldArea)
        }
        if (area.color != Color.TRANSPARENT) {
            filledAreaList.add(area)
            filledAreaMap[area.hashKey] = area
            if (isMirror && area.isRightColor()) {
                incrementCountByFillArea(area)
            }
        }
    }

    private fun decrementCountByFillArea(fillArea: FillArea) {
        val number: Int = getNumberByPosition(fillArea.x, fillArea.y)
        val count = filledCountMap[number] ?: 0
        // The count never goes below 0, and cells with number 0 are skipped.
        if (number > 0 && count > 0) {
            filledCountMap[number] = count - 1
        }
    }

    fun appendUnlockTexture(textureId: Int, isSave: Boolean = true) {
        // A HashSet drops duplicates, so adding 7 to "3,7" keeps two ids; the order of the joined
        // string is not preserved.
        val idSet = HashSet<String>()
        unlockTextureIds?.also { idSet.addAll(it.split(",")) }
        idSet.add(textureId.toString())
        unlockTextureIds = idSet.joinToString(",")

        if (isSave) {
            PixelDatabase.getInstance(App.instance)?.pixelDao?.insert(this)
        }
    }

    fun calcFillPercent() {
        // For example, 50 counted fills out of a totalCount of 200 give 0.25.
        percent = (
            if (isMirror) getCurrentCountWithoutError() else currentCount
        ) * 1.0f / totalCount
    }

    /**
     * Only for mirror images; filledAreaList is rewritten and dropped cells leave filledAreaMap. Returns true when at least one
     * entry was dropped.
     */
    fun clearErrorPixel(): Boolean {
        return if (isMirror) {
            val rightList: ArrayList<FillArea> = arrayListOf()
            filledAreaList.forEach {
                if (it.isRightColor()) {
                    rightList.add(it)
                } else {
                    filledAreaMap.remove(it.hashKey)
                }
            }
            // Entries are only ever dropped, so a smaller size means at least one wrong-colour
            // fill was removed. filledCountMap needs no change, since for mirror images it counts
            // only right-colour fills.
            if (rightList.size < filledAreaList.size) {
                filledAreaList.clear()
                filledAreaList.addAll(rightList)
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    override fun toString(): String {
        // contentToString prints every cell of imageData, or "null" if it is not loaded, so the
        // output grows with the grid size.
        return "PixelImage(" +
            "id=$id, " +
            "type=$type, " +
            "categories=$categories, " +
            "video=$video, " +
            "magic=$magic, " +
            "resource=$resource, " +
            "thumbnail=$thumbnail, " +
            "isNew=$isNew, " +
            "isUnlock=$isUnlock, " +
            "isRemoveWatermark=$isRemoveWatermark, " +
            "shapeType=$shapeType, " +
            "price=$price, " +
            "textureId=$textureId, " +
            "unlockTextureIds=$unlockTextureIds, " +
            "isBonus=$isBonus, " +
            "date=$date, " +
            "isToday=$isToday, " +
            "cover=$cover, " +
            "name=$name, " +
            "isGot=$isGot, " +
            "isBoutique=$isBoutique, " +
            "pointImageThumbnail=$pointImageThumbnail, " +
            "regionSort=$regionSort, " +
            "engagement=$engagement, " +
            "tempAutoPaintMaxCount=$tempAutoPaintMaxCount, " +
            "collectionEventIcon=$collectionEventIcon, " +
            "collectionEventId=$collectionEventId, " +
            "imageName=$imageName, " +
            "width=$width, " +
            "height=$height, " +
            "colorList=$colorList, " +
            "imageData=${imageData.contentToString()}, " +
            "loadedThumbnail=$loadedThumbnail)"
    }
}
