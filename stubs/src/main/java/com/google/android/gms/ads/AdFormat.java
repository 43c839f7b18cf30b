// Stand-in for Google Mobile Ads' AdFormat (the SDK is not served): the constants the project's
// files read.
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    UNKNOWN
}
