/*
 * Shows a pixel-image thumbnail clipped to rounded corners, with status badges drawn over it.
 * setImage stores the PixelImage and chooses how to load it: a local thumbnail file or remote URL
 * through Glide, or a cached GIF frame decoded with GifDrawable, which is downloaded first when
 * missing. Every drawable passes through setImageDrawable, which sets the image's loaded flag and,
 * for a non-null drawable, posts a load-finished event and runs the callback given to setImage.
 * onDraw clips only the picture, then draws the NEW or finished, type, and price or unlock badges
 * unclipped, reading the same pixelImage.
 */
package com.bradalix.pixel.business.library.widget

import com.bradalix.pixel.R
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat

import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.model.cache.BitmapCache
import com.bradalix.pixel.common.model.download.DownloadUtil
import com.bradalix.pixel.common.model.event.PixelImageThumbnailLoadFinishEvent
import com.bradalix.pixel.common.model.glide.GlideApp
import com.bradalix.pixel.common.model.manager.ImageBuyManager
import com.bradalix.pixel.common.model.pixel.PixelImage

import app.thumbnail.ThumbnailDownloadListener

import com.bumptech.glide.load.engine.DiskCacheStrategy


import app.active.ThumbnailBitmapTarget

import org.greenrobot.eventbus.EventBus

import pl.droidsonroids.gif.GifDrawable

class ThumbnailInnerView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    var pixelImage: PixelImage? = null
    var loadedCallback: Runnable? = null
    /**
     * Badge bitmaps come from BitmapCache once per view; onDraw skips a null badge, but
     * priceBgBitmap must be non-null because init reads its width.
     */
    val newBadgeBitmap = BitmapCache.getBitmapByResId(context, R.drawable.type_new)
    val unlockBadgeBitmap =
        BitmapCache.getBitmapByResId(context, R.drawable.type_crown)

    val colorDrawBadgeBitmap =
        BitmapCache.getBitmapByResId(context, R.drawable.small_colors)
    val mirrorBadgeBitmap =
        BitmapCache.getBitmapByResId(context, R.drawable.small_mirror)

    val threeDBadgeBitmap =
        BitmapCache.getBitmapByResId(context, R.drawable.small_3d)

    val gifBadgeBitmap = BitmapCache.getBitmapByResId(context, R.drawable.small_gif_2)

    val fillFinishBadgeBitmap = BitmapCache.getBitmapByResId(context, R.drawable.type_share)

    val priceBgBitmap = BitmapCache.getBitmapByResId(context, R.drawable.type_price_bg)
    val coinBitmap = BitmapCache.getBitmapByResId(context, R.drawable.type_coin)

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var showNewBadge: Boolean = true
    var showTypeBadge: Boolean = true
    var showPriceBadge: Boolean = true

    /**
     * Filled once in init from the text "500", so every price, whatever its digit count, is
     * centred by the same height.
     */
    val priceTextBounds = Rect()
    val priceTextColor = Color.parseColor("#323160")

    /**
     * Built lazily on the first onDraw from the size and padding at that moment, and never rebuilt
     * afterwards.
     */
    var clipPath: Path? = null
    var cornerRadius: Float
    /**
     * A saturation-0 matrix, applied to GIF frames when loadGifThumbnail gets color = true.
     */
    val grayscaleFilter = ColorMatrixColorFilter(ColorMatrix().apply {
        this.setSaturation(0f)
    })


    val coinMarginX: Float

    init {
        // 获取圆角半径
        val resources = context.resources
        // Masks screenLayout down to its size class; LARGE and bigger get corner_radius, smaller
        // screens get corner_radius_2x.
        val screenSize = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        cornerRadius = if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            resources.getDimension(R.dimen.corner_radius)
        } else {
            resources.getDimension(R.dimen.corner_radius_2x)
        }

        paint.isFilterBitmap = true
        // Text size scales with the price background: a 82 px wide background gives 82 / 4.1 = 20
        // px text.
        paint.textSize = priceBgBitmap!!.width.toFloat() / 4.1f
        // 获取字体
        paint.typeface = ResourcesCompat.getFont(context, R.font.poppins_bold)
        paint.getTextBounds("500", 0, 3, priceTextBounds) // 固定获取一次高度

        paint.isFakeBoldText = true

        coinMarginX = context.resources.getDimension(R.dimen.thumbnail_view_coin_margin_x)
    }

    fun setImage(bitmapImage: PixelImage, loadedCallback: Runnable?) {
        this.loadedCallback = loadedCallback
        pixelImage = bitmapImage

        // Every call overwrites this tag, so a view that changes images never keeps the previous
        // image's GIF URL.
        if (bitmapImage.isGif) {
            // 保存gif的缩略图地址
            setTag(R.id.thumbnail_view_inner_gif_thumb_tag_id, bitmapImage.thumbnailUrl)
        } else {
            // 重置
            setTag(R.id.thumbnail_view_inner_gif_thumb_tag_id, "")
        }

        // Edited images load the local thumbnail.jpg with memory and disk caching off, so a
        // re-saved file is shown at once. Only a fill-finished image with none of the listed type
        // flags set takes the colour GIF-frame path instead.
        if (bitmapImage.isEdited) {
            // 编辑的图片
            if (
                (bitmapImage.isNormal
                        || bitmapImage.isColorDraw
                        || bitmapImage.isMirror
                        || bitmapImage.isImport
                        || bitmapImage.isCanvas
                        || bitmapImage.is3D()
                        || !bitmapImage.isFillFinish)
            ) {
                // 读取本地
                GlideApp.with(context).load(bitmapImage.getLocalStorePathByName("thumbnail.jpg").absolutePath)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(this)
            } else {
                // 如果是Fill动图的fill图片，保存起来，作为显示
                loadGifThumbnail(bitmapImage, false)
            }
        } else if (bitmapImage.isShowBoutiqueCover) {
            // Boutique 直接显示封面
            GlideApp.with(context).load(bitmapImage.imageCover).into(this)
        } else {

            // A hidden-thumbnail URL containing the fixed marker string goes straight to Glide;
            // any other URL goes through loadRemoteThumbnail.
            if (bitmapImage.isHideThumbnail) {
                // 来自网络的缩略图
                if (bitmapImage.thumbnailUrl.contains("3fbe5bd0c0d1f761b0d6360b8211fc5a", false)) {
                    GlideApp.with(context).load(bitmapImage.thumbnailUrl).into(this)
                } else {
                    loadRemoteThumbnail(bitmapImage)
                }
            } else if (bitmapImage.isNormal || bitmapImage.isMirror) {
                // 来自网络的缩略图
                loadRemoteThumbnail(bitmapImage)
            } else {
                // GIFs load the cached frame with the grayscale filter. Color-draw and 3D load the
                // URL directly, and any other type starts no load at all, leaving the current
                // drawable in place.
                if (bitmapImage.isGif) {
                    // 保存地址或从地址读取的缩略图
                    loadGifThumbnail(bitmapImage, true)
                } else if (bitmapImage.isColorDraw || bitmapImage.is3D()) {
                    GlideApp.with(context).load(bitmapImage.thumbnailUrl).into(this)
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (clipPath == null) {
            clipPath = Path()
            clipPath!!.addRoundRect(
                paddingLeft * 1.0f, paddingTop * 1.0f,
                width * 1.0f - paddingRight, height * 1.0f - paddingBottom,
                cornerRadius, cornerRadius,
                Path.Direction.CW
            )
        }
        // Saving and restoring around super.onDraw limits the rounded clip to the picture itself;
        // a zero radius skips the clip entirely.
        canvas.save()
        if(cornerRadius != 0f) {
            canvas.clipPath(clipPath!!)
        }

        super.onDraw(canvas)
        canvas.restore()

        // 因为做的不是canvas的Xform，绘制NEW标签时，canvas不应该被裁剪
        if (showNewBadge) {
            // Top-right corner: the finished badge wins over NEW, so a finished new image shows
            // only the finished badge.
            pixelImage?.run {
                if (this.isFillFinish) {
                    if (fillFinishBadgeBitmap != null) {
                        canvas.drawBitmap(
                            fillFinishBadgeBitmap,
                            (this@ThumbnailInnerView.width - fillFinishBadgeBitmap.width) * 1.0f,
                            0f,
                            paint
                        )
                    }
                } else if (this.isNew) {
                    if (newBadgeBitmap != null) {
                        canvas.drawBitmap(
                            newBadgeBitmap,
                            (this@ThumbnailInnerView.width - newBadgeBitmap.width) * 1.0f,
                            0f,
                            paint
                        )
                    }
                }
            }
        }

        if (showTypeBadge) {
            pixelImage?.run {
                // Bottom-left type badge, taken from the first match in the order color draw,
                // mirror, 3D, GIF; other types get none.
                val drawBitmap = if (this.isColorDraw) {
                    colorDrawBadgeBitmap
                } else if (this.isMirror) {
                    mirrorBadgeBitmap
                } else if (this.is3D()) {
                    threeDBadgeBitmap
                } else if (this.isGif) {
                    gifBadgeBitmap
                } else {
                    null
                }
                if (drawBitmap != null) {
                    canvas.drawBitmap(
                        drawBitmap,
                        0f,
                        (this@ThumbnailInnerView.height - drawBitmap.height) * 1.0f,
                        paint
                    )
                }

            }
        }

        if (showPriceBadge) {
            pixelImage?.run {
                // A priced image that has already been bought draws nothing here, and the crown is
                // not drawn either, because the unlock check is only an else branch of price > 0.
                if (price > 0) {
                    if (!ImageBuyManager.isBuyFinish(this.id)) {
                        val left = this@ThumbnailInnerView.width.toFloat() - priceBgBitmap!!.width
                        val top = this@ThumbnailInnerView.height.toFloat() - priceBgBitmap.height
                        canvas.drawBitmap(priceBgBitmap, left, top, paint)

                        // Prices below 100 are shorter, so the coin moves further in: with
                        // coinMarginX 10, a price of 50 puts the coin at left + 15 and a price of
                        // 150 at left + 10.
                        val scaleX = if (price < 100) {
                            1.5f
                        } else {
                            1f
                        }
                        val coinLeft = left + coinMarginX * scaleX
                        val coinTop = top + (priceBgBitmap.height - coinBitmap!!.height) / 2f
                        canvas.drawBitmap(coinBitmap, coinLeft, coinTop, paint)

                        paint.color = priceTextColor

                        // The text starts 0.3 × coinMarginX past the coin's right edge.
                        val textLeft = coinLeft + coinBitmap.width + 0.3f * coinMarginX
                        // The baseline centres the measured text height: a 40 px background with
                        // 14 px text gives a baseline 27 px below the top.
                        val textBottom = top + (priceBgBitmap.height + priceTextBounds.height()) / 2f
                        canvas.drawText(price.toString(), textLeft, textBottom, paint)
                    }
                } else if (this.isNeedUnlock) {
                    if (unlockBadgeBitmap != null) {
                        canvas.drawBitmap(
                            unlockBadgeBitmap,
                            (this@ThumbnailInnerView.width - unlockBadgeBitmap.width) * 1.0f,
                            (this@ThumbnailInnerView.height - unlockBadgeBitmap.height) * 1.0f,
                            paint
                        )
                    }
                }
            }
        }

        // 显示图片名称
        if (pixelImage != null) {
            if (AppSetting.isShowTestImage) {
                paint.color = Color.RED
                canvas.drawText(
                    pixelImage!!.nickname.toString(),
                    35f, height * 0.95f, paint
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed for both dimensions, so the view is always measured square,
        // sized by its width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    /**
     * A null drawable marks the thumbnail as not loaded; only a non-null one posts the event and
     * runs loadedCallback.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        pixelImage?.run {
            this.loadedThumbnail = drawable != null
            if (drawable != null) {
                EventBus.getDefault().post(
                    PixelImageThumbnailLoadFinishEvent(this.id)
                )
                loadedCallback?.run()
            }
        }
    }

    fun loadRemoteThumbnail(bitmapImage: PixelImage) {
        // Int.MIN_VALUE matches Glide's SIZE_ORIGINAL, so the bitmap is decoded at its source
        // size, and the result reaches the view through ThumbnailBitmapTarget.
        GlideApp.with(context).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(Int.MIN_VALUE, Int.MIN_VALUE)
            .load(bitmapImage.thumbnailUrl)
            .into(ThumbnailBitmapTarget(this))
    }

    fun loadGifThumbnail(bitmapImage: PixelImage, color: Boolean) {
        // Clears any pending Glide request on this view, so a late Glide result cannot replace the
        // GIF frame.
        GlideApp.with(context.applicationContext).clear(this)
        val screenshotFile = bitmapImage.gifThumbFileLocalStorePath
        if (screenshotFile.exists()) {
            // If decoding fails, the file is deleted and the call repeats; the repeat finds no
            // file and downloads it again, so it recurses at most once. If the delete fails, the
            // view is left empty.
            try {
                val drawable = GifDrawable(screenshotFile.absolutePath)
                if (color) {
                    drawable.colorFilter = grayscaleFilter
                }
                // Turning filtering off keeps the pixel edges hard when the frame is scaled.
                drawable.isFilterBitmap = false
                setImageDrawable(drawable)
            } catch (e: Exception) {
                e.printStackTrace()
                if (screenshotFile.delete()) {
                    loadGifThumbnail(bitmapImage, color)
                } else {
                    setImageDrawable(null)
                }
            }
        } else {
            // The view shows nothing and loadedThumbnail stays false until the listener handles
            // the finished download into screenshotFile.
            setImageDrawable(null)
            screenshotFile.parentFile?.run {
                mkdirs()
            }
            val downloadUrl = bitmapImage.thumbnailUrl
            DownloadUtil.download(
                downloadUrl,
                screenshotFile,
                ThumbnailDownloadListener(
                    screenshotFile,
                    this,
                    downloadUrl,
                    color,
                    bitmapImage
                )
            )
        }
    }

}
