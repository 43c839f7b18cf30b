// Stand-in for InMobi's com.inmobi.media.sd (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package com.inmobi.media;

public class sd {
    public static void a(com.inmobi.media.sd p0) {
    }
}
