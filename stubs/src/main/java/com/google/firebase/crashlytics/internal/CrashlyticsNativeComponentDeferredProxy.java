// Stand-in for Firebase Crashlytics's com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.google.firebase.crashlytics.internal;

public class CrashlyticsNativeComponentDeferredProxy {
    public static void b(CrashlyticsNativeComponentDeferredProxy proxy, com.google.firebase.inject.Provider<?> provider) {
    }
}
