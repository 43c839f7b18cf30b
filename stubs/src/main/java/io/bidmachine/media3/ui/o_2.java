// Stand-in for BidMachine's media3's io.bidmachine.media3.ui.o_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package io.bidmachine.media3.ui;

public class o_2 {
    public static void a(o_2 p0, int p1, android.view.View p2) {
    }
}
