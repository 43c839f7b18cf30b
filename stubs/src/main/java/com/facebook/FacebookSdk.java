// Stand-in for the Facebook SDK's FacebookSdk (the SDK is not served), in the package and under the name
// the project's files call: only the members they call. The SDK's internals are not rebuilt.
package com.facebook;

import java.util.concurrent.Executor;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static Executor getExecutor() {
        return D_2.d();
    }

    /** The application context, which the stand-in never holds. */
    public static android.content.Context getApplicationContext() {
        return D_2.a();
    }

    /** The app's Facebook application id; the project configures none. */
    public static String getApplicationId() {
        return D_2.d;
    }
}
