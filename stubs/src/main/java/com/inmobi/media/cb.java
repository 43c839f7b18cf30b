// Stand-in for InMobi's com.inmobi.media.cb (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.inmobi.media;

public class cb {
    public static void a(cb p0, v6 p1, org.json.JSONObject p2) {
    }
}
