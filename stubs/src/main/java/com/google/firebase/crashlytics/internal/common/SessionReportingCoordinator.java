// Stand-in for Firebase Crashlytics's com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.google.firebase.crashlytics.internal.common;

public class SessionReportingCoordinator {
    public static Object b(SessionReportingCoordinator coordinator, com.google.android.gms.tasks.Task<?> task) {
        return null;
    }
}
