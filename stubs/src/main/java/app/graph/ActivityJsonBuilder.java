// Stand-in for Facebook (renamed in the project)'s app.graph.ActivityJsonBuilder (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package app.graph;

public class ActivityJsonBuilder {
    public static org.json.JSONObject build(ActivityType type, Object attributionIdentifiers, String anonymousId, boolean limitEventUsage, android.content.Context context) throws org.json.JSONException {
        org.json.JSONObject json = new org.json.JSONObject();
        json.put("event", type.name());
        json.put("anon_id", anonymousId);
        json.put("application_tracking_enabled", !limitEventUsage);
        return json;
    }
}
