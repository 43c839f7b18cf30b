// Stand-in for Facebook's com.facebook.appevents.p_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.facebook.appevents;

public class p_2 {
    public p_2(android.content.Context context, String applicationId) {
    }

    /** The executor the logger's setup runs on. */
    public static java.util.concurrent.Executor b() {
        return com.facebook.D_2.d();
    }

    public void f(String eventName, android.os.Bundle parameters) {
    }

    public void d(String eventName, android.os.Bundle parameters) {
    }
}
