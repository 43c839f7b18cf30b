/*
 * Finishes the Amazon DTB bid for a MaxAdView by attaching the bid response or error as a local
 * extra parameter and then calling loadAd. This way the MAX load starts whether or not the bid
 * succeeded. With mode 0, any exception from those two calls is caught and its stack trace
 * printed. Other modes let it propagate to the caller of the callback.
 */
package ads.bridge

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.applovin.mediation.ads.MaxAdView

class MaxAdViewAmazonCallback(private val adView: MaxAdView, private val mode: Int) :
    DTBAdCallback {

    override fun onFailure(adError: AdError) {
        when (mode) {
            0 -> {
                try {
                    adView.setLocalExtraParameter("amazon_ad_error", adError)
                    adView.loadAd()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                adView.setLocalExtraParameter("amazon_ad_error", adError)
                adView.loadAd()
            }
        }
    }

    override fun onSuccess(dtbAdResponse: DTBAdResponse) {

        when (mode) {
            0 -> {
                try {
                    adView.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
                    adView.loadAd()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                adView.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
                adView.loadAd()
            }
        }
    }
}
