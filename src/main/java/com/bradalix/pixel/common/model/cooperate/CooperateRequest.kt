/*
 * Plain mutable holder for cooperate request fields, each defaulting to an empty string or zero.
 */
package com.bradalix.pixel.common.model.cooperate

class CooperateRequest(
    var gameId: String = "",
    var uuid: String = "",
    var countryCode: String = "",
    var type: Int = 0,
    var signature: String = "",
)
