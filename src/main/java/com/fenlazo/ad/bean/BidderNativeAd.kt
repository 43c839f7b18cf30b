/*
 * Holds an AppLovin MAX native ad's loader, the loaded ad and its rendered view, each nullable.
 */
package com.fenlazo.ad.bean

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView

class BidderNativeAd constructor( var nativeAdLoader: MaxNativeAdLoader?=null,var nativeAd:MaxAd?=null,var nativeAdView: MaxNativeAdView?=null): BidderAd(

) {

}
