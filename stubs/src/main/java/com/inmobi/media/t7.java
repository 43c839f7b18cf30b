// Stand-in for InMobi's com.inmobi.media.t7 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.inmobi.media;

public class t7 {
    public static void a(t7 p0, android.view.View p1) {
    }
}
