package com.fenlazo.firebase.bean

/**
 * The status part of the SDK server's envelope: code 0 for success, else an error with a message.
 */
data class ResultBaseStatus(
    val code: Int,
    val message: String?
)
