// Stand-in for Unity Ads' GMA SCAR interstitial event handler (the SDK is not served): held only.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarInterstitialAdHandler implements com.unity3d.scar.adapter.common.f {
}
