/*
 * Factory object that returns a new, empty String-to-Boolean HashMap on each call.
 */
package com.fenlazo.firebase.pay

internal object EmptyStateMapFactory : () -> HashMap<String, Boolean> {
    override fun invoke() = HashMap<String, Boolean>()
}
