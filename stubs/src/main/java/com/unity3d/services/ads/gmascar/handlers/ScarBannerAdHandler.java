// Stand-in for Unity Ads' GMA SCAR banner event handler (the SDK is not served): held only.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarBannerAdHandler implements com.unity3d.scar.adapter.common.f {
}
