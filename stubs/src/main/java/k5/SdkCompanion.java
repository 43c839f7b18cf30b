// Stand-in for the Facebook SDK's AccessToken companion (the SDK is not served), under the name the
// project calls (k5.SdkCompanion): only the members the project's files call. It reads a cached
// token's JSON and answers from the token manager stand-in (com.facebook.g_2), which holds none
// unless one is set.
package k5;

import com.facebook.AccessToken;
import com.facebook.g_2;

import java.util.Collections;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkCompanion {
    private SdkCompanion() {
    }

    /** Reads a cached token back from its JSON form. */
    public static AccessToken fromJson(JSONObject json) throws JSONException {
        return new AccessToken(json.getString("token"), json.getString("application_id"), json.getString("user_id"),
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), null,
                new Date(json.optLong("expires_at")), new Date(json.optLong("last_refresh")),
                new Date(json.optLong("data_access_expiration_time")), json.optString("graph_domain", null));
    }

    public static AccessToken currentToken() {
        return g_2.f.getInstance().c;
    }

    /** A current token that has not expired. */
    public static boolean isTokenActive() {
        AccessToken token = currentToken();
        return token != null && token.b != null && token.b.after(new Date());
    }
}
