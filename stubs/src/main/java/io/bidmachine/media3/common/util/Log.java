// Stand-in for BidMachine's media3's io.bidmachine.media3.common.util.Log (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package io.bidmachine.media3.common.util;

public final class Log {
    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
