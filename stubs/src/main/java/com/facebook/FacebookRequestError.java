// Stand-in for Facebook's com.facebook.FacebookRequestError (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.facebook;

public class FacebookRequestError {
    public int c;
    public String f;

    public String c() {
        return null;
    }
}
