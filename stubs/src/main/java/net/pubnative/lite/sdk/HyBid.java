// Stand-in for HyBid (Verve)'s net.pubnative.lite.sdk.HyBid (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package net.pubnative.lite.sdk;

public class HyBid {
    public interface InitialisationListener {
        void onInitialisationFinished(boolean success);
    }

    public static void a(String appToken, InitialisationListener listener) {
    }
}
