// Stand-in for Facebook's com.facebook.e_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.facebook;

public class e_2 {
    public static final class RefreshResult {
        public String tokenString;
        public int expiresAt;
        public int expiresIn;
        public Long dataAccessExpiration;
        public String graphDomain;
    }

    public RefreshResult a;
    public AccessToken b;
    public java.util.concurrent.atomic.AtomicBoolean c;
    public java.util.Set<String> d;
    public java.util.Set<String> e;
    public java.util.Set<String> f;
    public g_2 g;
}
