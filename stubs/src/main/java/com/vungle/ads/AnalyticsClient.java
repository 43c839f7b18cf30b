// Stand-in for Vungle's com.vungle.ads.AnalyticsClient (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package com.vungle.ads;

public class AnalyticsClient {
    public static void b(com.vungle.ads.internal.executor.VungleThreadPoolExecutor p0) {
    }
}
