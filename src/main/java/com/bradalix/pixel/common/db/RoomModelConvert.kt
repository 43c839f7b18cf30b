/*
 * Room type converters that store string lists and nullable integer lists as JSON text through the
 * shared `JsonHelper.gson` instance. Room calls the to-JSON methods when writing a column and the
 * from-JSON methods when reading it back.
 */
package com.bradalix.pixel.common.db

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import app.media.JsonHelper

class RoomModelConvert {
    @TypeConverter
    fun jsonToStringList(value: String?): MutableList<String> {
        return JsonHelper.gson.fromJson(
            value,
            object : TypeToken<List<String?>?>() {
            }.getType()
        )
    }

    @TypeConverter
    fun stringListToJson(list: MutableList<String?>?): String {
        return JsonHelper.gson.toJson(list)
    }

    @TypeConverter
    fun toJson(list: MutableList<Int?>?): String {
        return JsonHelper.gson.toJson(list)
    }

    @TypeConverter
    fun fromString(value: String?): MutableList<Int?> {
        return JsonHelper.gson.fromJson(
            value,
            object : TypeToken<List<Int?>?>() {
            }.getType()
        )
    }
}
