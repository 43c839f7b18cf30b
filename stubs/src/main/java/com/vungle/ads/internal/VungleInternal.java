// Stand-in for Vungle's com.vungle.ads.internal.VungleInternal (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.vungle.ads.internal;

public class VungleInternal {
    public static Object a(H4.AnalyticsSession session) {
        return null;
    }
}
