// Stand-in for BidMachine's io.bidmachine.media3.exoplayer.offline.DownloadHelper (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package io.bidmachine.media3.exoplayer.offline;

public class DownloadHelper {
    public static void e(io.bidmachine.media3.exoplayer.offline.DownloadHelper p0) {
    }
}
