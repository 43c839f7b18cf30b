// Stand-in for InMobi's com.inmobi.ads.controllers.d_2 (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package com.inmobi.ads.controllers;

public class d_2 {
    public static void z(com.inmobi.ads.controllers.d_2 p0) {
    }

    public static void C(com.inmobi.ads.controllers.d_2 p0) {
    }

    public static void A(com.inmobi.ads.controllers.d_2 p0) {
    }

    public static void D(com.inmobi.ads.controllers.d_2 p0, com.inmobi.ads.AdMetaInfo p1) {
    }

    public static void B(com.inmobi.ads.controllers.d_2 p0, com.inmobi.ads.AdMetaInfo p1) {
    }
}
