// Stand-in for Digital Turbine Ignite (an outline parked in Glide's package)'s com.bumptech.glide.e_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.bumptech.glide;

public class e_2 {
    public static app.dispatch.ServiceVersion c(org.json.JSONObject json) {
        return new app.dispatch.ServiceVersion(json.optString("version"), json.optBoolean("supported"));
    }
}
