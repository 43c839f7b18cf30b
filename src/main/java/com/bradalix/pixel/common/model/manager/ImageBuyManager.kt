/*
 * Keeps the set of image ids marked as bought. It is loaded once, from a JSON file in the app's
 * files directory, when the object is first used. After every insert the whole file is rewritten,
 * while isBuyFinish reads only the in-memory set. App.instance must already be set before first
 * access, or the init block throws.
 */
package com.bradalix.pixel.common.model.manager

import android.content.Context
import com.bradalix.pixel.App
import app.media.JsonHelper
import app.io.FileUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.HashSet

object ImageBuyManager {
    private const val FN = "imgBuy"
    private val buyFinishedIdSet: HashSet<String> = HashSet()

    init {
        val context: Context = App.instance!!
        val jsonFile = File(context.filesDir, FN)
        val set: HashSet<*> = if (jsonFile.isFile) {
            try {
                val json = FileUtils.readText(FileInputStream(jsonFile))
                // An empty file parses to null, so fall back to an empty set
                JsonHelper.gson.fromJson(json, HashSet::class.java) ?: hashSetOf<Any>()
            } catch (e: Exception) {
                // An unreadable or malformed file is treated as no purchases rather than failing
                // initialization.
                hashSetOf<Any>()
            }
        } else {
            hashSetOf<Any>()
        }
        // Gson parses into a raw HashSet with untyped elements, so each one is stored back as its
        // string form.
        for (v in set) {
            buyFinishedIdSet.add(v.toString())
        }
    }

    fun insertImageId(imageId: String) {
        // A single id goes through the list overload so that it is persisted too.
        insertImageId(arrayListOf(imageId))
    }

    fun isBuyFinish(imageId: String): Boolean {
        return imageId in buyFinishedIdSet
    }

    fun insertImageId(imageIds: ArrayList<String>) {
        for (str in imageIds) {
            buyFinishedIdSet.add(str)
        }
        val context: Context = App.instance!!
        // The whole set is serialized, so the file always holds every known id, and re-inserting
        // an id adds no duplicate.
        val json = JsonHelper.gson.toJson(buyFinishedIdSet)
        val jsonFile = File(context.filesDir, FN)
        FileUtils.writeText(FileOutputStream(jsonFile), json)
    }
}
