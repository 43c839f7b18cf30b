/*
 * Shows a tip with a preview image; tapping it hides the tip and opens the editor for the stored
 * PixelImage. Its content is built in onFinishInflate rather than taken from XML children. It
 * starts hidden, so other code must set image and make it visible before it can be tapped.
 */
package com.bradalix.pixel.business.main.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bradalix.pixel.R
import com.bradalix.pixel.common.ActivityNavigation
import com.bradalix.pixel.common.model.pixel.PixelImage

class UnFinishImageTipView(context: Context, attributeSet: AttributeSet)
    : RelativeLayout(context, attributeSet)
    , View.OnClickListener {
    var imageView: ImageView? = null
    var tipText: TextView? = null
    var contentView: ViewGroup? = null

    var image: PixelImage? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Inflated without a parent, then added below with wrap-content size.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_unfinish_image, null, false) as ViewGroup

        imageView = contentView!!.findViewById<ImageView>(R.id.imageViewPreview)
        tipText = contentView!!.findViewById<TextView>(R.id.textTip)

        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // The margin is negated, so the content reaches past the right edge by the dimension's
        // value.
        params.rightMargin = (-context.resources.getDimension(R.dimen.unfinished_image_margin)).toInt()

        addView(contentView, params)

        visibility = View.GONE

        setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // 找到这个上下文中的 Activity
        val context = v.context

        // Only the context itself or one wrapped base context is checked. A deeper wrapping yields
        // null and the click does nothing.
        val activity = when (context) {
            is Activity -> {
                context
            }
            else -> {
                val baseContext = (context as ContextWrapper).baseContext
                if (baseContext is Activity) baseContext else null
            }
        }

        if (activity == null) return

        // Hidden before navigating; image must already be set, or the non-null assertion throws.
        visibility = View.GONE
        ActivityNavigation.startEditActivity(activity, image!!, "me")
    }
}
