package store

import abtest.AbTestManager

/**
 * Guards the creation of the A/B manager: acquire gives the one AbTestManager, made on first use.
 */
class UpdateHandler {
    fun acquire(): AbTestManager = synchronized(this) {
        AbTestManager.instance ?: AbTestManager().also { AbTestManager.instance = it }
    }
}
