// Stand-in for HyBid (Verve)'s net.pubnative.lite.sdk.views.CloseableContainer (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package net.pubnative.lite.sdk.views;

public class CloseableContainer {
    public static void a(CloseableContainer p0, android.view.View p1) {
    }
}
