// Stand-in for InMobi's com.inmobi.media.l6 (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package com.inmobi.media;

public class l6 {
    public static void b(com.inmobi.media.l6 p0) {
    }

    public static void c(com.inmobi.media.l6 p0) {
    }

    public static void a(com.inmobi.media.l6 p0) {
    }
}
