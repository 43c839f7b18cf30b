// Stand-in for Audience Network (Facebook)'s com.facebook.ads.internal.dynamicloading.DexLoadErrorReporter (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.facebook.ads.internal.dynamicloading;

public class DexLoadErrorReporter {
    public static void a(android.content.Context context, org.json.JSONObject data, String sessionId) {
    }
}
