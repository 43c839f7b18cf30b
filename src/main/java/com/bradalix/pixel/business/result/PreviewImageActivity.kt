/*
 * Shows a preview of a PixelImage that arrives as JSON in the "param_pixel_image" intent extra.
 * onCreate parses the image, binds views and click listeners through initViews, and then queues a
 * PreviewActionRunnable with state 0 on the image container. Each toolbar button gets a
 * PreviewClickListener that holds this activity and its own code: back 0, share 1, download 2,
 * save 3. The thumbnail comes from the image's local "thumbnail.jpg" when that file exists and
 * from its remote URL otherwise. The background view is paused and resumed with the activity
 * lifecycle.
 */
package com.bradalix.pixel.business.result

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import app.active.ThumbnailBitmapTarget
import app.media.AppUtils
import app.media.JsonHelper
import com.bradalix.pixel.R
import com.bradalix.pixel.business.result.widget.ResultBackgroundView
import com.bradalix.pixel.common.model.glide.GlideApp
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.ui.BaseActivity
import com.bumptech.glide.load.engine.DiskCacheStrategy
import resultui.PreviewActionRunnable
import resultui.PreviewClickListener
import app.activity.ActivityStack
import java.io.File

class PreviewImageActivity : BaseActivity() {

    companion object {
        /**
         * Passed both to the startup runnable and to the back button's listener, while the other
         * buttons use codes 1 to 3.
         */
        const val INITIAL_STATE = 0
    }

    @JvmField
    var pixelImage: PixelImage? = null
    @JvmField
    var imageContainer: ViewGroup? = null
    @JvmField
    var toolbarContainer: ViewGroup? = null
    @JvmField
    var backgroundView: ResultBackgroundView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview_image)
        // Registration happens before the extra is parsed, so a screen that finishes at once is
        // still registered.
        ActivityStack.getInstance().register(this)
        // Any failure while parsing or binding views is printed and the screen closes.
        try {
            if (intent != null && intent.hasExtra("param_pixel_image")) {
                val param = intent.getStringExtra("param_pixel_image")
                // If parsing yields null, the pixelImage!! in initViews throws, and the catch
                // below closes the screen.
                pixelImage = JsonHelper.gson.fromJson(param, PixelImage::class.java)
                initViews()
                imageContainer?.let {
                    // Posting to the container defers the runnable until after onCreate returns
                    // instead of running it inline.
                    it.post(PreviewActionRunnable(this, INITIAL_STATE))
                }
            } else {
                // Views are never bound on this path, so the lifecycle methods below reach
                // backgroundView only through safe calls.
                finish()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            finish()
        }
    }

    fun initViews() {
        backgroundView = findViewById(R.id.background_view)
        imageContainer = findViewById(R.id.top_container)
        toolbarContainer = findViewById(R.id.bottom_container)
        findViewById<View>(R.id.iv_back).setOnClickListener(PreviewClickListener(this, INITIAL_STATE))
        // On tablets the bottom controls are shrunk to 80 percent in both directions.
        if (AppUtils.isTablet(this@PreviewImageActivity)) {
            findViewById<View>(R.id.scaled_bottom_container).run {
                scaleX = 0.8f
                scaleY = 0.8f
            }
        }
        findViewById<View>(R.id.iv_share).setOnClickListener(PreviewClickListener(this, 1))
        findViewById<View>(R.id.iv_download).setOnClickListener(PreviewClickListener(this, 2))
        pixelImage!!.let {
            val imageView: ImageView = findViewById(R.id.iv_pixel_image)
            val thumbnailFile: File = it.getLocalStorePathByName("thumbnail.jpg")
            // A local thumbnail skips both the memory cache and the disk cache, so a rewritten
            // file is always read fresh.
            if (thumbnailFile.exists()) {
                GlideApp.with(this)
                    .load(thumbnailFile.absolutePath)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView)
            } else if (it.isNormal) {
                GlideApp.with(this)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Int.MIN_VALUE, Int.MIN_VALUE)
                    .load(it.thumbnailUrl)
                    .into(ThumbnailBitmapTarget(this, imageView, 0))
            }
        }
        findViewById<Button>(R.id.btn_save).setOnClickListener(PreviewClickListener(this, 3))
    }

    override fun onResume() {
        super.onResume()
        // The background animation runs only while this screen is in the foreground.
        backgroundView?.setPaused(false)
    }

    override fun onPause() {
        super.onPause()
        backgroundView?.setPaused(true)
    }

    override fun finish() {
        super.finish()
        // The fade transition also applies when onCreate closes the screen on a missing extra or
        // on an error.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
