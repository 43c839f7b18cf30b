/*
 * One ad unit: the channel that serves it and its unit ID.
 */
package com.fenlazo.ad.bean

import com.google.gson.annotations.SerializedName

data class PlacementUnit(
    @SerializedName("channel")
    var channel: String,
    @SerializedName("unit_id")
    var unitId: String
)
