// Stand-in for an unidentified SDK's worker queue's k1.c_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package k1;

public class c_2 {
    public volatile boolean f;
    public final java.util.concurrent.BlockingQueue<Object> d = new java.util.concurrent.LinkedBlockingQueue<>();

    public void b(b_2 work) {
    }
}
