// Stand-in for an unidentified SDK's task.ResultTask (the SDK is not served; its shape is that of
// Lottie's LottieTask), under the name the project calls: only the members the project's files
// call. It holds a result and the listeners told of it.
package task;

import app.bootstrap.ResultListener;

import java.util.LinkedHashSet;
import java.util.Set;

public class ResultTask<T> {
    /** A value or the exception that came instead. */
    public static final class Result<V> {
        public final V value;
        public final Throwable exception;

        public Result(V value, Throwable exception) {
            this.value = value;
            this.exception = exception;
        }
    }

    public volatile Result<T> result;
    public final Set<ResultListener<T>> listeners = new LinkedHashSet<>();
    public final Set<ResultListener<Throwable>> failureListeners = new LinkedHashSet<>();

    public synchronized void notifyFailure(Throwable exception) {
        for (ResultListener<Throwable> listener : new java.util.ArrayList<>(failureListeners)) {
            listener.onResult(exception);
        }
    }
}
