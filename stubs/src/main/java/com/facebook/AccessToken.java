// Stand-in for Facebook's com.facebook.AccessToken (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.facebook;

public class AccessToken {
    public final String g;
    public final String j;
    public final String k;
    public final java.util.Collection<String> c;
    public final java.util.Collection<String> d;
    public final java.util.Collection<String> f;
    public final Object h;
    public final java.util.Date b;
    public final java.util.Date i;
    public final java.util.Date l;
    public final String m;

    public AccessToken(String token, String applicationId, String userId, java.util.Collection<String> permissions, java.util.Collection<String> declinedPermissions, java.util.Collection<String> expiredPermissions, Object source, java.util.Date expires, java.util.Date lastRefresh, java.util.Date dataAccessExpiration, String graphDomain) {
        this.g = token;
        this.j = applicationId;
        this.k = userId;
        this.c = permissions;
        this.d = declinedPermissions;
        this.f = expiredPermissions;
        this.h = source;
        this.b = expires;
        this.i = lastRefresh;
        this.l = dataAccessExpiration;
        this.m = graphDomain;
    }
}
