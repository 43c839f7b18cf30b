// Stand-in for Google datatransport's com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class Uploader {
    public static Object e(Uploader uploader, Iterable<?> events) {
        return null;
    }

    public static Object h(Uploader uploader, java.util.Map<?, ?> counts) {
        return null;
    }

    public static Object c(Uploader uploader) {
        return null;
    }

    public static void i(Uploader uploader, com.google.android.datatransport.runtime.TransportContext context, int attemptNumber, Runnable callback) {
    }
}
