// Stand-in for the Google Play services Tasks API (com.google.android.gms:play-services-tasks):
// a task completed at once or later through TaskCompletionSource; listeners run on the main looper.
package com.google.android.gms.tasks;

public class CancellationTokenSource {
    private volatile boolean cancelled;
    private final CancellationToken token = new CancellationToken() {
        @Override
        public boolean isCancellationRequested() {
            return cancelled;
        }
    };

    public CancellationToken getToken() {
        return token;
    }

    public void cancel() {
        cancelled = true;
    }
}
