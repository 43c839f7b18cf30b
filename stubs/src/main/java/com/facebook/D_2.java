// Stand-in for the Facebook SDK's com.facebook.D_2 (the SDK is not served), under the name the project
// calls: only the members the project's files call. b() gives the app's Facebook application id; the
// project configures none, so it is null.
package com.facebook;

public class D_2 {
    public static String b() {
        return null;
    }

    public static java.util.concurrent.Executor d() {
        return Runnable::run;
    }

    /** The application id; the project configures none. */
    public static String d;

    /** The SDK's own key object. */
    public static final Object a = new Object();

    /** The application context, which the stand-in never holds. */
    public static android.content.Context a() {
        return null;
    }

    public static boolean g(android.content.Context context) {
        return false;
    }
}
