// Stand-in for the Facebook SDK's com.facebook.Profile (the SDK is not served), under the name the project calls: only
// the members the project's files call: a profile read from its cached JSON.
package com.facebook;

import org.json.JSONObject;

public class Profile {
    public final String id;
    public final String name;

    public Profile(JSONObject json) {
        this.id = json.optString("id", null);
        this.name = json.optString("name", null);
    }
}
