/*
 * Function object returning a new AdConfigManager on every call.
 */
package com.fenlazo.ad

object AdManagerProvider : () -> AdConfigManager {
    override fun invoke(): AdConfigManager {
        return AdConfigManager()
    }
}
