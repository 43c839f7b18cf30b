/*
 * Handles a failed test-config read by printing the stack trace and logging the config as missing.
 */
package com.fenlazo.ad

import logging.AdLogger
import io.reactivex.rxjava3.functions.Consumer

object TestConfigErrorConsumer : Consumer<Any> {
    override fun accept(obj: Any) {
        (obj as Throwable).printStackTrace()
        AdLogger.log(5, "SDK-AD", "config/test.json not found ")
    }
}
