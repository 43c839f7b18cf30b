package com.bradalix.pixel.common.model.glide

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

/**
 * The app's entry to Glide under the name Glide's annotation processor gives it; written out by
 * hand, as a thin forward to [Glide.with], since the processor does not run in this build.
 */
object GlideApp {

    @JvmStatic
    fun with(context: Context): GlideRequests = GlideRequests(Glide.with(context))

    @JvmStatic
    fun with(fragment: Fragment): GlideRequests = GlideRequests(Glide.with(fragment))

    @JvmStatic
    fun with(view: View): GlideRequests = GlideRequests(Glide.with(view))
}
