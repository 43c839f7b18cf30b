/*
 * Function object returning a new, empty channel-to-ad-unit nested map on each call.
 */
package com.fenlazo.ad

object AdUnitMapFactory : () -> HashMap<String, HashMap<String, ArrayList<String>>> {
    override fun invoke(): HashMap<String, HashMap<String, ArrayList<String>>> {
        return HashMap()
    }
}
