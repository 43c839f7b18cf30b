// Stand-in for BidMachine's io.bidmachine.media3.exoplayer.offline.v_2 (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package io.bidmachine.media3.exoplayer.offline;

public class v_2 {
    public static void a(io.bidmachine.media3.exoplayer.offline.v_2 p0) {
    }
}
