// Stand-in for Facebook's com.facebook.login.NativeAppLoginMethodHandler (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.facebook.login;

public class NativeAppLoginMethodHandler {
    public void j(android.os.Bundle values, LoginClient.Request request) {
    }

    public void p(android.os.Bundle values, LoginClient.Request request) {
    }

    public void o(LoginClient.Request request, String error, String errorMessage, String errorCode) {
    }
}
