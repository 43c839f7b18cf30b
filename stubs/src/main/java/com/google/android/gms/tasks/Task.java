// Stand-in for the Google Play services Tasks API (com.google.android.gms:play-services-tasks):
// a task completed at once or later through TaskCompletionSource; listeners run on the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final Object lock = new Object();
    private final List<OnCompleteListener<? super TResult>> listeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    Task() {
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /**
     * No cancelled state here, so getResult never throws the CancellationException the real Task
     * gives for a cancelled task.
     */
    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<? super TResult> listener) {
        boolean now;
        synchronized (lock) {
            now = complete;
            if (!now) {
                listeners.add(listener);
            }
        }
        if (now) {
            dispatch(listener);
        }
        return this;
    }

    boolean finish(TResult result, Exception exception) {
        List<OnCompleteListener<? super TResult>> toRun;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener<? super TResult> listener : toRun) {
            dispatch(listener);
        }
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void dispatch(OnCompleteListener<? super TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> ((OnCompleteListener) listener).onComplete(this));
    }
}
