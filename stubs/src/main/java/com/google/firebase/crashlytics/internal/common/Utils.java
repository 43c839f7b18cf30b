// Stand-in for Firebase Crashlytics's com.google.firebase.crashlytics.internal.common.Utils (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.google.firebase.crashlytics.internal.common;

public class Utils {
    public static Object b(java.util.concurrent.CountDownLatch latch, com.google.android.gms.tasks.Task<?> task) {
        latch.countDown();
        return null;
    }

    /** Runs the callable on the executor and completes the source with its outcome. */
    @SuppressWarnings("unchecked")
    public static void e(java.util.concurrent.Callable<?> callable, java.util.concurrent.Executor executor, com.google.android.gms.tasks.TaskCompletionSource<?> completion) {
        com.google.android.gms.tasks.TaskCompletionSource<Object> source = (com.google.android.gms.tasks.TaskCompletionSource<Object>) completion;
        executor.execute(() -> {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
    }
}
