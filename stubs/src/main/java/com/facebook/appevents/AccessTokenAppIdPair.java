// Stand-in for the Facebook SDK's AccessTokenAppIdPair (the SDK is not served): only the members the project's
// files call.

package com.facebook.appevents;

import java.util.Objects;

public class AccessTokenAppIdPair {
    public final String accessTokenString;
    public final String applicationId;

    public AccessTokenAppIdPair(String accessTokenString, String applicationId) {
        this.accessTokenString = accessTokenString;
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AccessTokenAppIdPair && Objects.equals(((AccessTokenAppIdPair) o).accessTokenString, accessTokenString)
                && Objects.equals(((AccessTokenAppIdPair) o).applicationId, applicationId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accessTokenString, applicationId);
    }
}
