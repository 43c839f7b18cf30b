// Stand-in for Unity Ads' GMA SCAR rewarded event handler (the SDK is not served): held only.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarRewardedAdHandler implements com.unity3d.scar.adapter.common.f {
}
