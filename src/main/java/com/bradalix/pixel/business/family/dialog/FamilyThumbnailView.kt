/*
 * A square thumbnail that, once XML inflation finishes, inflates its own child layout and keeps
 * references to its image, icon and title views so callers can fill them.
 */
package com.bradalix.pixel.business.family.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bradalix.pixel.R

open class FamilyThumbnailView(context: Context,
    attributes: AttributeSet): RelativeLayout(context, attributes) {

    /**
     * All four fields stay null until onFinishInflate runs, so they must not be read before the
     * view has finished inflating.
     */
    var container: ViewGroup? = null
    var thumbnailImage: ImageView? = null
    var iconImage: ImageView? = null
    var titleText: TextView? = null

    final override fun onFinishInflate() {
        super.onFinishInflate()

        // With no parent given, the root attributes of the layout are not applied; the
        // wrap-content params below size it instead.
        container = LayoutInflater.from(context).inflate(R.layout.family_thumbnail, null, false) as ViewGroup
        thumbnailImage = container!!.findViewById(R.id.pixel_image)
        iconImage = container!!.findViewById(R.id.icon)
        titleText = container!!.findViewById(R.id.title)

        val boxLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addView(container, boxLayoutParams)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // let it be square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

}
