/*
 * Room entity that stores a string payload keyed by an id, which is kept in the lId primary-key
 * column.
 */
package com.bradalix.pixel.common.model.request

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
data class LibraryCategoryResponse (
    @PrimaryKey
    @ColumnInfo(name = "lId")
    @NonNull
    var id: String = "",
    var data: String = ""
) {
    // ignore it when mapper row to this entity.
    @Ignore
    constructor() : this("", "")
}
