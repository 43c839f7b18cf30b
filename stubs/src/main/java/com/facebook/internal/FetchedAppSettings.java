// Stand-in for the Facebook SDK's FetchedAppSettings (the SDK is not served), in the package and under the name
// the project's files call: only the members they call. The SDK's internals are not rebuilt.
package com.facebook.internal;

public class FetchedAppSettings {
    public boolean codelessEventsEnabled;
}
