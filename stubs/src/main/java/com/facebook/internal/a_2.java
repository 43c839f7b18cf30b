// Stand-in for the Facebook SDK's com.facebook.internal.a_2 (the SDK is not served), under the name the
// project calls: one call of a dialog, kept with its request code.
package com.facebook.internal;

public class a_2 {
    private final int requestCode;

    public a_2(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
