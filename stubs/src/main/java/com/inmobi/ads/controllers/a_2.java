// Stand-in for InMobi's com.inmobi.ads.controllers.a_2 (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package com.inmobi.ads.controllers;

public class a_2 {
    public static void b(com.inmobi.ads.controllers.a_2 p0, com.inmobi.media.eb p1) {
    }

    public static void c(com.inmobi.ads.controllers.a_2 p0, com.inmobi.media.eb p1) {
    }

    public static boolean d(com.inmobi.ads.controllers.a_2 p0) {
        return false;
    }
}
