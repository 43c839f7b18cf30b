/*
 * Gson-mapped ad configuration holding mediation channel settings, placement groups and a tag
 * string.
 */
package com.fenlazo.ad.bean

import com.google.gson.annotations.SerializedName

data class ADData(
    @SerializedName("mediations")
    var mediations: List<Mediation>,
    @SerializedName("groups")
    var groups: List<Group>,
    @SerializedName("tag")
    var tag: String
)
