// Stand-in for Facebook's com.facebook.appevents.l_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.facebook.appevents;

public class l_2 {
    public static final class Store {
        public Session getOrCreateSession(d_2 pair) {
            return null;
        }

        public int countEvents() {
            return 0;
        }
    }

    public static final class Session {
        public void a(i_2 event) {
        }
    }

    public static final Store a = new Store();
    public static final java.util.concurrent.ScheduledExecutorService b = java.util.concurrent.Executors.newSingleThreadScheduledExecutor();
    public static java.util.concurrent.ScheduledFuture<?> c;
    public static final Runnable d = () -> c = null;

    public static void c(t_2 reason) {
    }

    public static void d(t_2 reason) {
    }
}
