// Stand-in for InMobi's com.inmobi.media.s0_2 (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package com.inmobi.media;

public class s0_2 {
    public static void a(com.inmobi.media.s0_2 p0) {
    }
}
