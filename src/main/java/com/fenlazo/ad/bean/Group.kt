/*
 * Group that adds a list of placement names to the inherited group fields.
 */
package com.fenlazo.ad.bean

import com.google.gson.annotations.SerializedName

data class Group(
    @SerializedName("placements")
    var placements: List<String>,
):BaseGroup()
