// Stand-in for InMobi's com.inmobi.media.c6 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.inmobi.media;

public class c6 {
    public static void a(c6 p0, eb p1, android.content.Context p2) {
    }
}
