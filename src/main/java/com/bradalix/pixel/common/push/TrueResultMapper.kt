/*
 * Maps every input string to true, ignoring its value.
 */
package com.bradalix.pixel.common.push

import io.reactivex.rxjava3.functions.Function

object TrueResultMapper : Function<String, Boolean> {
    override fun apply(t: String): Boolean {
        return true
    }
}
