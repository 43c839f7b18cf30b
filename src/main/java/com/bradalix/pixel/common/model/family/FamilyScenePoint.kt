/*
 * Models one point in a family scene: its position and size, its candidate images, and which image
 * is checked. The checked index is stored in AppSetting.kv under the point's id, except that
 * user-created points always report index 0. getCurrentBitmap loads the checked image's bitmap on
 * first use, from the thumbnail file when a thumbnail URL exists and from the "colored" file
 * otherwise. It then starts a 0-to-255 animator whose listener gets this point and the view, and
 * onAlphaAnimationUpdate copies each value into the alpha read through currentAlpha. The bitmap,
 * alpha and animator are transient, so serializers that honor transient leave them out.
 */
package com.bradalix.pixel.common.model.family

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import app.animation.AnimationUpdateListener
import codec.ByteCodec
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bumptech.glide.StringHash
import app.io.FileUtils
import java.io.FileInputStream

class FamilyScenePoint {

    var id: String = ""
    var x: Float = 0f
    var y: Float = 0f
    var w: Float = 0f
    var h: Float = 0f

    /**
     * Most members dereference this with !!, so a null list throws there; only imageCount treats
     * null as empty.
     */
    var imageList: ArrayList<FamilyScenePointImage>? = null
    var createByUser: Boolean = false

    /**
     * Starts at 255, so the point counts as opaque until a fade animation writes a lower value.
     */
    @Transient
    private var alpha: Int = 255

    @Transient
    var bitmap: Bitmap? = null

    val currentAlpha: Int get() = alpha

    @Transient
    private var alphaAnimation: ValueAnimator? = null

    /**
     * Any exception, such as a missing file, is caught and printed, and the bitmap keeps its
     * earlier value; a failed decode can still set it to null.
     */
    private fun reloadCurrentBitmap(view: View) {
        try {
            val pixelImage = getPixelImageByPosition(getCheckedPosition())
            // getPixelImageByPosition has just copied thumbnailUrl here, so this is non-null, and
            // an empty string means there is no thumbnail.
            val thumbnailUrl = pixelImage.pointImageThumbnail!!
            bitmap = if (thumbnailUrl.isNotEmpty()) {
                BitmapFactory.decodeFile(FamilyScenePointImage.getThumbnailFileLocalStorePath(pixelImage)!!.absolutePath)
            } else {
                // Without a thumbnail, the "colored" file is used. Its bytes pass through
                // ByteCodec.decode unless the image was imported.
                var render: ByteArray? = FileUtils.readBytes(FileInputStream(pixelImage.getLocalStorePathByName("colored")))
                if (!pixelImage.isImport) {
                    render = ByteCodec.decode(render)
                }
                BitmapFactory.decodeByteArray(render, 0, render!!.size)
            }
            // Cancelling first stops an older fade from writing alpha alongside the new one.
            alphaAnimation?.cancel()
            // Fades the newly loaded bitmap in.
            alphaAnimation = ValueAnimator.ofInt(0, 255).apply {
                duration = 600L
                addUpdateListener(AnimationUpdateListener(4, this@FamilyScenePoint, view))
            }
            alphaAnimation?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The bitmap is cached after the first load; it stays null when nothing is checked or loading
     * failed, so a later call tries again.
     */
    fun getCurrentBitmap(view: View): Bitmap? {
        if (bitmap == null) {
            if (getCheckedPosition() >= 0) {
                reloadCurrentBitmap(view)
            } else {
                return null
            }
        }
        return bitmap
    }

    /**
     * Chooses the file the same way reload does; a stored index of -1 goes straight into the list
     * lookup.
     */
    fun isExistsLocalFile(): Boolean {
        val pixelImage = getPixelImageByPosition(getCheckedPosition())
        val thumbnailUrl = pixelImage.pointImageThumbnail!!
        return if (thumbnailUrl.isNotEmpty()) {
            FamilyScenePointImage.getThumbnailFileLocalStorePath(pixelImage)!!.exists()
        } else {
            pixelImage.getLocalStorePathByName("colored").exists()
        }
    }

    /**
     * Returns -1 when kv holds nothing under id.
     */
    fun getCheckedPosition(): Int {
        return if (createByUser) 0 else AppSetting.kv.decodeInt(id, -1)
    }

    /**
     * Falls back to the first image when nothing is checked.
     */
    val checkedPixelImage: PixelImage get() {
        var position = getCheckedPosition()
        if (position < 0) {
            position = 0
        }
        return getPixelImageByPosition(position)
    }

    /**
     * Writes only when nothing is stored yet, so an earlier choice is kept.
     */
    fun initCheckedPosition(position: Int) {
        if (getCheckedPosition() < 0) {
            setCheckedPosition(position)
        }
    }

    /**
     * User-created points also store the value, but getCheckedPosition ignores it for them.
     */
    fun setCheckedPosition(position: Int) {
        AppSetting.kv.encode(id, position)
    }

    // Checks the first image whose filling is finished, or none.
    fun findOtherCheckedPosition() {
        // Clears the choice first, so the result is -1 when no image is finished.
        setCheckedPosition(-1)
        for ((position, item) in imageList!!.withIndex()) {
            if (item.pixelImage?.isFillFinish == true) {
                setCheckedPosition(position)
                break
            }
        }
    }

    fun getPixelImageByPosition(position: Int): PixelImage {
        val item = imageList!![position]
        // Copies the URL onto the PixelImage because the loaders and
        // getThumbnailFileLocalStorePath read it only from there.
        item.pixelImage!!.pointImageThumbnail = item.thumbnailUrl
        return imageList!![position].pixelImage!!
    }

    val imageCount: Int get() {
        return imageList?.size ?: 0
    }

    val fillFinishImageCount: Int get() {
        var count = 0
        for (item in imageList!!) {
            val pixelImage = item.pixelImage!!
            if (pixelImage.isFillFinish) {
                count++
            }
        }
        return count
    }

    fun offset(offsetX: Float, offsetY: Float) {
        x = x + offsetX
        y = y + offsetY
    }

    constructor(
        id: String = "",
        x: Float = 0f,
        y: Float = 0f,
        w: Float = 0f,
        h: Float = 0f,
        imageList: ArrayList<FamilyScenePointImage>?,
        createByUser: Boolean = false
    ) {
        this.id = id
        this.x = x
        this.y = y
        this.w = w
        this.h = h
        this.imageList = imageList
        this.createByUser = createByUser
    }

    companion object {
        /**
         * For example, an animated value of 128 becomes currentAlpha 128, and the view is redrawn.
         */
        fun onAlphaAnimationUpdate(point: FamilyScenePoint, view: View, animator: ValueAnimator) {
            point.alpha = animator.animatedValue as Int
            view.invalidate()
        }

        /**
         * The id comes from the PixelImage id, so the same image always gets the same id and kv
         * key; position and size start at zero.
         */
        fun createForUserScene(pixelImage: PixelImage): FamilyScenePoint {
            val point = FamilyScenePoint(
                StringHash.md5("FamilyScenePoint${pixelImage.id}"),
                0f,
                0f,
                0f,
                0f,
                arrayListOf(),
                true
            )
            // A missing thumbnail becomes "", so this point loads its "colored" file.
            point.imageList!!.add(
                FamilyScenePointImage(
                    StringHash.md5("FamilyScenePointImage${pixelImage.id}"),
                    pixelImage.pointImageThumbnail ?: "",
                    pixelImage
                )
            )
            return point
        }
    }
}
