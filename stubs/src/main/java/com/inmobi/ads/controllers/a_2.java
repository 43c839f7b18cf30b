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

    public static void a(com.inmobi.ads.controllers.a_2 p0, Q4.a_2 p1, Q4.b_2 p2) {
    }

    /** The log tag of the ad unit controller. */
    public static String k() {
        return "InMobi";
    }
}
