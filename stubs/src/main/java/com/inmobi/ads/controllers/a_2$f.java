// Stand-in for InMobi's com.inmobi.ads.controllers.a_2$f (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package com.inmobi.ads.controllers;

public class a_2$f {
    public static boolean b(com.inmobi.ads.controllers.a_2 p0) {
        return false;
    }

    public static boolean a(com.inmobi.ads.controllers.a_2 p0) {
        return false;
    }
}
