/*
 * Request parameters: an image id, a string list named exception, and a skip offset that defaults
 * to 0.
 */
package com.bradalix.pixel.common.model.request

class RecommendRequest (
    var imageId: String,
    var exception: List<String>,
    var skip: Int = 0
)
