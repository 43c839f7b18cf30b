// Stand-in for InMobi's com.inmobi.ads.controllers.e_2 (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package com.inmobi.ads.controllers;

public class e_2 {
    public static void p(com.inmobi.ads.controllers.e_2 p0, com.inmobi.ads.InMobiAdRequestStatus p1) {
    }

    public static void t(com.inmobi.ads.controllers.e_2 p0, com.inmobi.ads.InMobiAdRequestStatus p1) {
    }

    public static void q(com.inmobi.ads.controllers.e_2 p0, java.util.Map p1) {
    }

    public static void u(com.inmobi.ads.controllers.e_2 p0, java.util.Map p1) {
    }

    public static void m(com.inmobi.ads.controllers.e_2 p0) {
    }

    public static void k(com.inmobi.ads.controllers.e_2 p0) {
    }

    public static void l(com.inmobi.ads.controllers.e_2 p0) {
    }

    public static void s(com.inmobi.ads.controllers.a_2 p0, com.inmobi.ads.controllers.e_2 p1, com.inmobi.ads.InMobiAdRequestStatus p2) {
    }
}
