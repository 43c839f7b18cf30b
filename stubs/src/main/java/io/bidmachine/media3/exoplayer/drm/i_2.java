// Stand-in for BidMachine's io.bidmachine.media3.exoplayer.drm.i_2 (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package io.bidmachine.media3.exoplayer.drm;

public class i_2 {
    public static void a(io.bidmachine.media3.exoplayer.drm.i_2 p0) {
    }
}
