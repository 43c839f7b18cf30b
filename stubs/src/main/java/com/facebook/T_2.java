// Stand-in for Facebook's com.facebook.T_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.facebook;

public class T_2 {
    public org.json.JSONObject b;
    public com.facebook.FacebookRequestError c;
}
