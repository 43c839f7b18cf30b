// Stand-in for BidMachine's io.bidmachine.rendering.ad.fullscreen.FullScreenActivity (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package io.bidmachine.rendering.ad.fullscreen;

public class FullScreenActivity extends android.app.Activity {
    public static void a(io.bidmachine.rendering.ad.fullscreen.FullScreenActivity p0) {
    }
}
