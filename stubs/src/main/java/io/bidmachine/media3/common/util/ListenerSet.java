// Stand-in for BidMachine's media3's io.bidmachine.media3.common.util.ListenerSet (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package io.bidmachine.media3.common.util;

public class ListenerSet<T> {
    public interface Event<T> {
        void invoke(T listener);
    }

    public interface IterationFinishedEvent<T> {
        void invoke(T listener, io.bidmachine.media3.common.FlagSet flags);
    }

    public static void a(java.util.concurrent.CopyOnWriteArraySet<?> listeners, int eventFlag, Event<?> event) {
    }
}
