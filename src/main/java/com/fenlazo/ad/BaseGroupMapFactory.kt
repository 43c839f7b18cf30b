/*
 * Function object returning a new, empty map from key to BaseGroup on each call.
 */
package com.fenlazo.ad

import com.fenlazo.ad.bean.BaseGroup

object BaseGroupMapFactory : () -> HashMap<String, BaseGroup> {
    override fun invoke(): HashMap<String, BaseGroup> {
        return HashMap()
    }
}
