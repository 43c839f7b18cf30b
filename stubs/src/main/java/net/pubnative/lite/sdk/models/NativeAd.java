// Stand-in for HyBid (Verve)'s net.pubnative.lite.sdk.models.NativeAd (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package net.pubnative.lite.sdk.models;

public class NativeAd {
    public void onNativeClick(android.view.View view) {
    }
}
