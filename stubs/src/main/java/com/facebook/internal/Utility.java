// Stand-in for the Facebook SDK's Utility (the SDK is not served), in the package and under the name
// the project's files call: only the members they call. The SDK's internals are not rebuilt.
package com.facebook.internal;

import android.app.Activity;

public final class Utility {
    private Utility() {
    }

    public static String getActivityName(Activity activity) {
        return activity == null ? "null" : activity.getClass().getSimpleName();
    }
}
