package app.media

import com.google.gson.Gson

/**
 * The one Gson of the app, shared by models, caches, the Room converters and screen arguments.
 */
object JsonHelper {
    val gson: Gson = Gson()

    fun toJson(any: Any?): String = gson.toJson(any)
}
