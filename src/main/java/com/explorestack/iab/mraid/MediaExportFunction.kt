package com.explorestack.iab.mraid

import android.app.Activity
import android.content.ContentValues
import android.provider.MediaStore
import io.reactivex.rxjava3.functions.Function
import java.io.File

/**
 * The result screen's export step, run on the io scheduler: [kind] 1 copies [file] into the
 * device's shared pictures or videos (by [mimeType]) and gives true once it is there, false when
 * the media store takes no new entry.
 */
class MediaExportFunction(
    private val activity: Activity,
    private val kind: Int,
    private val mimeType: String,
    private val file: File
) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        val collection = if (mimeType.startsWith("video")) {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val resolver = activity.contentResolver
        val uri = resolver.insert(collection, values) ?: return false
        resolver.openOutputStream(uri)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
        return true
    }
}
