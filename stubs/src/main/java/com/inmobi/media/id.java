// Stand-in for InMobi's com.inmobi.media.id (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.inmobi.media;

public class id {
    public static void b(com.inmobi.unifiedId.InMobiUnifiedIdInterface p0, org.json.JSONObject p1, Error p2) {
    }
}
