// Stand-in for the Facebook SDK's com.facebook.internal.j_2 (the SDK is not served), under the name the
// project calls: the kinds of activity result the SDK asks for, each with its own request code, counted
// from the SDK's base request code.
package com.facebook.internal;

public enum j_2 {
    Share;

    private static final int BASE_REQUEST_CODE = 0xface;

    public int toRequestCode() {
        return BASE_REQUEST_CODE + ordinal();
    }
}
