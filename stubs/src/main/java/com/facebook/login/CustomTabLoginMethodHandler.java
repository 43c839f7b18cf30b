// Stand-in for Facebook's com.facebook.login.CustomTabLoginMethodHandler (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.facebook.login;

public class CustomTabLoginMethodHandler {
    public void j(android.os.Bundle values, LoginClient.Request request) {
    }

    public void o(LoginClient.Request request, android.os.Bundle values, com.facebook.FacebookException error) {
    }
}
