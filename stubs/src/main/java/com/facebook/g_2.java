// Stand-in for Facebook's com.facebook.g_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.facebook;

public class g_2 {
    public static final class Companion {
        private final g_2 instance = new g_2();

        public g_2 getInstance() {
            return instance;
        }
    }

    public static final Companion f = new Companion();

    /** The token cache: its preferences, which the stand-in has no context to open. */
    public static final class Cache {
        public android.content.SharedPreferences a;
    }

    public final Cache b = new Cache();
    /** The current access token. */
    public AccessToken c;
    /** Whether a refresh is running. */
    public final java.util.concurrent.atomic.AtomicBoolean d = new java.util.concurrent.atomic.AtomicBoolean(false);

    /** Refreshes the token: there is no server, so nothing happens. */
    public void a() {
    }

    public void c(AccessToken token, boolean save) {
        c = token;
    }
}
