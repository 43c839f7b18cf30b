package com.fenlazo.firebase.bean

/**
 * Pairs a response payload of any type T with its ResultBaseStatus.
 */
data class HttpBaseResult<T>(
    val data: T,
    val status: ResultBaseStatus
)
