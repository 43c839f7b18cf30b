// Stand-in for InMobi's com.inmobi.media.h2_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.inmobi.media;

public class h2_2 {
    public static class b_2 {
        public static void a(f2_2 p0, b_2 p1, android.os.Handler p2) {
        }
    }
}
