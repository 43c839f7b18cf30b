/*
 * Builds the edit screen's top bar in code. After inflation it adds a toolbar layout with margins
 * taken from dimension resources, and hooks click handlers to a preview image and a back button.
 * It can later slide that toolbar up out of view. slideOutToolbar relies on toolbarLayout, which
 * exists only once onFinishInflate has run.
 */
package com.bradalix.pixel.business.edit.widget

import app.reward.ClickActionListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import com.applovin.mediation.nativeAds.DispatchingClickListener
import com.bradalix.pixel.R
import com.bradalix.pixel.common.widget.scale.AnimationScaleImageView

class EditAppbarLayout : RelativeLayout {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var toolbarLayout: ViewGroup? = null
    var backButton: ImageView? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun slideOutToolbar() {
        val layout = toolbarLayout!!
        // Moves the toolbar up by its height plus its top margin so it fully clears the top edge.
        // For example, a height of 120 px and a top margin of 66 px give a translation of -186 px,
        // which starts after 500 ms and runs linearly over 300 ms.
        layout.animate().translationY(-(layout.height * 1f + ((layout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)))
            .setStartDelay(500).setDuration(300).setInterpolator(LinearInterpolator())
            .start()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val layoutInflater = LayoutInflater.from(context)
        // Inflated without a parent, so the root's layout params from XML are dropped and replaced
        // by the params built below.
        toolbarLayout =
            layoutInflater.inflate(R.layout.view_edit_appbar_toolbar, null, false) as ViewGroup?
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val margin = context.resources.getDimension(R.dimen.dp_30).toInt()
        val topMargin = context.resources.getDimension(R.dimen.dp_66).toInt()
        val bottomMargin = context.resources.getDimension(R.dimen.dp_128).toInt()
        params.setMargins(margin, topMargin, margin, bottomMargin)
        addView(toolbarLayout, params)
        toolbarLayout?.let {
            it.findViewById<AnimationScaleImageView>(R.id.previewCompletedImage)
                ?.setOnClickListener(ClickActionListener(2))
        }
        // Looked up from rootView rather than from this layout, so the back button can sit
        // anywhere in the hierarchy attached at this point.
        backButton = rootView?.findViewById<ImageView>(R.id.backButton)
        backButton?.setOnClickListener(DispatchingClickListener(this, 19))
    }
}
