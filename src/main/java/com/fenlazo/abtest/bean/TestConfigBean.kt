package com.fenlazo.abtest.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson beans of the local A/B config (assets config/test.json): params name a key, the layer that
 * buckets it, the version/country boundary and the value per bucket tag; layers list 100 bucket
 * tags each.
 */
class TestConfigBean {
    class TestConfig(
        @SerializedName("params") val params: List<TestParam>? = null,
        @SerializedName("layers") val layers: List<Layer> = emptyList(),
    )

    class TestParam(
        @SerializedName("key") val key: String = "",
        @SerializedName("layer_id") val layer_id: String = "",
        @SerializedName("boundary") val boundary: Boundary = Boundary(),
        @SerializedName("expired") val expired: String? = null,
        @SerializedName("value") val value: List<Group> = emptyList(),
    ) {
        override fun toString(): String = "TestParam{key=$key, layer_id=$layer_id, version=${boundary.version_num}}"
    }

    class Boundary(
        @SerializedName("version_num") val version_num: String = "",
        @SerializedName("country") val country: List<String>? = null,
    ) {
        fun getCountrySize(): Int = country?.size ?: 0
    }

    class Group(
        @SerializedName("tag") val tag: String = "",
        @SerializedName("value") val value: Any = "",
    )

    class Layer(
        @SerializedName("id") val id: String = "",
        @SerializedName("buckets") val buckets: List<String>? = null,
    )
}
