// Stand-in for the Google Play services Tasks API (com.google.android.gms:play-services-tasks):
// a task completed at once or later through TaskCompletionSource; listeners run on the main looper.
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
