/*
 * Shows a thumbnail of a pixel image's texture inside a layout inflated at construction, or hides
 * itself when the image has texture disabled. The inner layout is attached and its image view
 * looked up once XML inflation finishes.
 */
package com.bradalix.pixel.business.edit.normal.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.applovin.mediation.nativeAds.DispatchingClickListener
import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.model.pixel.PixelTexture

class TextureView(context: Context, attr: AttributeSet) : RelativeLayout(context, attr) {

    /**
     * Inflated with no parent so it can be added later with explicit match-parent params.
     */
    private val container =
        LayoutInflater.from(context).inflate(R.layout.texture_view, null, false) as ViewGroup

    var textureImage: ImageView? = null

    /**
     * Adds no drawing of its own; it only calls the RelativeLayout implementation.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        textureImage = container.findViewById(R.id.texture_image)
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun showTexture(pixelImage: PixelImage) {

        if (pixelImage.isEnableTexture()) {
            // The !! throws if showTexture is called before onFinishInflate has set textureImage.
            textureImage!!.setImageResource(PixelTexture(pixelImage.textureId).thumbnailResId)
            // A tap opens the texture dialog (DispatchingClickListener 16) and does not reach the
            // views behind it.
            setOnClickListener(DispatchingClickListener(pixelImage, 16))
        } else {
            visibility = View.GONE
        }

    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
