// Stand-in for Vungle's com.vungle.ads.internal.util.ActivityManager (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package com.vungle.ads.internal.util;

public class ActivityManager {
    public static void a(com.vungle.ads.internal.util.ActivityManager p0) {
    }
}
