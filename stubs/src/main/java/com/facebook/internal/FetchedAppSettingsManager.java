// Stand-in for the Facebook SDK's FetchedAppSettingsManager (the SDK is not served), in the package and under the name
// the project's files call: only the members they call. The SDK's internals are not rebuilt. No settings are fetched, so there are none.
package com.facebook.internal;

public final class FetchedAppSettingsManager {
    private FetchedAppSettingsManager() {
    }

    public static FetchedAppSettings getAppSettingsWithoutQuery(String applicationId) {
        return null;
    }
}
