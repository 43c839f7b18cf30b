/*
 * Pairs a tool type code with a quantity and renders it into a TextView as a left-hand icon plus
 * an xN count.
 */
package com.bradalix.pixel.common.model.quests

import android.content.res.Configuration
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.bradalix.pixel.App
import com.bradalix.pixel.R

class ToolAndCount(
    var toolType: Int,
    var count: Int
) {

    fun fillReward(textView: TextView) {
        // Does nothing when no App instance exists.
        val context = App.getInstance() ?: return
        val iconId = when (toolType) {
            3 -> R.drawable.ic_explosive_active
            2 -> R.drawable.ic_bucket_active
            4 -> R.drawable.ic_magic_wand_active
            6 -> R.drawable.ic_eraser_active
            5 -> R.drawable.ic_no_ad_diamond
            9 -> R.drawable.ic_lottery
            1 -> R.drawable.ic_auto_active
            else -> 0
        }
        // Unknown tool types get no icon but still get the count text.
        val tool = if (iconId != 0) ResourcesCompat.getDrawable(context.resources, iconId, null) else null
        val screenLayout = textView.context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        // On large or bigger screens the icon is scaled by 1.35, so a 40px minimum width becomes
        // 54.
        val size = if (screenLayout < Configuration.SCREENLAYOUT_SIZE_LARGE) {
            1.0f
        } else {
            1.35f
        }
        // setCompoundDrawables draws the icon with the bounds as they are set, so the bounds must
        // be set before that call.
        tool?.setBounds(0, 0, (tool.minimumWidth * size).toInt(), (tool.minimumHeight* size).toInt())
        textView.setCompoundDrawables(tool, null, null, null)
        textView.text = "x$count"
    }
}
