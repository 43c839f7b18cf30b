package com.bradalix.pixel.common.model.event

import android.view.ViewGroup

/**
 * The edit image finished loading (finish true) or failed; bannerLayout is where the banner goes.
 */
class EditImageInitComplete(private val finish: Boolean, var bannerLayout: ViewGroup? = null) {
    fun isFinish(): Boolean = finish
}
