/*
 * Supplies a new empty map each time the lazy delegate invokes it.
 */
package ads.bridge

import com.fenlazo.ad.bean.BidderRewardAd

object RewardAdMapFactory : () -> HashMap<String, BidderRewardAd> {
    override fun invoke(): HashMap<String, BidderRewardAd> {
        return HashMap<String, BidderRewardAd>()
    }
}
