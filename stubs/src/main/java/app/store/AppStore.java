// Stand-in for Facebook (renamed in the project)'s app.store.AppStore (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package app.store;

public class AppStore {
    public static com.facebook.O_2 createPostRequest(com.facebook.AccessToken token, String graphPath, org.json.JSONObject graphObject, com.facebook.J_2 callback) {
        return new com.facebook.O_2();
    }

    public static com.facebook.AccessToken currentAccessToken() {
        return com.facebook.g_2.f.getInstance().c;
    }
}
