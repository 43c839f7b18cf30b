// Stand-in for InMobi's com.inmobi.media.e5 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.inmobi.media;

public class e5 {
    public void b(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public void c(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
