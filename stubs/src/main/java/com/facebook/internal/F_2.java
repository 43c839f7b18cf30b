// Stand-in for the Facebook SDK's com.facebook.internal.F_2 (the SDK is not served), under the name the
// project calls: the app settings the SDK fetches from its servers. None can be fetched here, so f()
// finds no settings (null).
package com.facebook.internal;

public class F_2 {
    /** The settings' app-event rules, as JSON text. */
    public String o;

    public static F_2 f(String applicationId, boolean forceRequery) {
        return null;
    }
}
