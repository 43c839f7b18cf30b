/*
 * Generic reply envelope holding a status code, a message and an optional typed payload; success
 * means a 2xx code.
 */
package com.bradalix.pixel.common.http

class BaseResponse<T> {
    class Status {
        var code: Int = 0
        var message: String? = null
    }

    var status: Status? = null
    var data: T? = null

    fun isSuccess(): Boolean {
        return status!!.code in 200..299
    }

}
