/*
 * Base holder for a loaded ad: its listener, reward-earned flag and a lazily created extras map.
 */
package com.fenlazo.ad.bean

import com.fenlazo.ad.AdListener2

open class BidderAd {
    var adListener: AdListener2? = null
    var userEarnedReward:Boolean=false
    val extraData: HashMap<String, Any> by lazy { HashMap<String, Any>() }

    init {
        if(extraData.isNotEmpty()){
            extraData.putAll(extraData)
        }
    }

}
