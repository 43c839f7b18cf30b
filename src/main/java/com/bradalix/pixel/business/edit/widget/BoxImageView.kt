/*
 * A scaling image view that forces itself visible once inflated and, when tapped, opens a
 * MeditationRewardDialog built from the tapped view's context.
 */
package com.bradalix.pixel.business.edit.widget

import ui.MeditationRewardDialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bradalix.pixel.common.widget.scale.AnimationScaleImageView

class BoxImageView(context: Context, attr: AttributeSet) : AnimationScaleImageView(context, attr),
    View.OnClickListener {

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Set after inflation, so this overrides any visibility given in the layout XML.
        visibility = View.VISIBLE
        setOnClickListener(this)
    }

    override fun onClick(v: View) {
        MeditationRewardDialog(v.context).show()
    }
}
