package com.bradalix.pixel.common.model.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/**
 * The per-request entry [GlideApp.with] returns, under the name Glide's annotation processor gives
 * it; written out by hand with the calls the app makes, each forwarded to Glide's [RequestManager].
 */
class GlideRequests(private val requestManager: RequestManager) {

    fun load(model: Any?): RequestBuilder<Drawable> = requestManager.load(model)

    fun load(resourceId: Int?): RequestBuilder<Drawable> = requestManager.load(resourceId)

    fun asBitmap(): RequestBuilder<Bitmap> = requestManager.asBitmap()

    fun clear(view: View) = requestManager.clear(view)
}
