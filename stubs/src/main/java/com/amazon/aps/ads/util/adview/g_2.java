// Stand-in for Amazon APS's com.amazon.aps.ads.util.adview.g_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.amazon.aps.ads.util.adview;

public class g_2 {
    public static void a(g_2 view, String script, android.webkit.ValueCallback<?> callback) {
    }
}
