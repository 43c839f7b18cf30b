// Stand-in for Facebook's com.facebook.login.DeviceAuthDialog (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.facebook.login;

public class DeviceAuthDialog {
    public void onCancel() {
    }
}
