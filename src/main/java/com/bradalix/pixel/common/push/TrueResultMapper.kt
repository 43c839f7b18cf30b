package com.bradalix.pixel.common.push

import y4.o_2

/**
 * Ignores its input and always returns true.
 */
object TrueResultMapper : o_2<String, Boolean> {
    override fun apply(t: String): Boolean {
        return true
    }
}
