/*
 * Takes the Amazon DTB bid result for a fullscreen MAX ad and then starts the MAX load. On success
 * the DTBAdResponse is attached as a local extra parameter, and on failure the AdError is. With
 * mode 0 the ad is treated as a MaxInterstitialAd and context as its InterstitialAdManager. Any
 * other mode treats them as a MaxRewardedAd and a RewardAdManager.
 */
package ads.bridge

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd

class FullscreenAmazonCallback(
    private val fullscreenApplovinAd: MaxFullscreenAdImpl.b_2?,
    private val context: Any,
    private val mode: Int
) : DTBAdCallback {

    override fun onSuccess(dtbAdResponse: DTBAdResponse) {

        when (mode) {
            0 -> {
                val interstitialAd = fullscreenApplovinAd as MaxInterstitialAd?
                interstitialAd?.apply {
                    (context as InterstitialAdManager).let {
                        setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
                        // Clearing dtbEnabled makes later loadInterstitial calls on this manager
                        // skip the Amazon request and load directly.
                        it.dtbEnabled = false
                        InterstitialAdManager.requestLoad(interstitialAd)
                    }
                }
            }
            else -> {
                // Unlike the interstitial path, the RewardAdManager cast always runs, and
                // loadRewardAd is called even when the cast yields a null ad.
                val rewardedAd = fullscreenApplovinAd as MaxRewardedAd?

                rewardedAd?.apply {
                    setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
                }
                (context as RewardAdManager).let {
                    RewardAdManager.loadRewardAd(rewardedAd)
                }
            }
        }

    }

    override fun onFailure(adError: AdError) {

        when (mode) {
            0 -> {
                val interstitialAd = fullscreenApplovinAd as MaxInterstitialAd?

                interstitialAd?.apply {
                    (context as InterstitialAdManager).let {
                        setLocalExtraParameter("amazon_ad_error", adError)
                        it.dtbEnabled = false
                        InterstitialAdManager.requestLoad(interstitialAd)
                    }
                }
            }
            else -> {
                val rewardedAd = fullscreenApplovinAd as MaxRewardedAd?

                rewardedAd?.apply {
                    setLocalExtraParameter("amazon_ad_error", adError)
                }
                (context as RewardAdManager).let {
                    RewardAdManager.loadRewardAd(rewardedAd)
                }
            }
        }
    }
}
