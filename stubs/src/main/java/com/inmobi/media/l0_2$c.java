// Stand-in for InMobi's com.inmobi.media.l0_2$c (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package com.inmobi.media;

public class l0_2$c {
    public static void a(com.inmobi.media.l0_2 p0, byte p1) {
    }
}
