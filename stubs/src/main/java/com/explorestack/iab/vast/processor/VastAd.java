// Stand-in for Explorestack IAB (its MRAID and VAST code)'s com.explorestack.iab.vast.processor.VastAd (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.explorestack.iab.vast.processor;

public class VastAd {
}
