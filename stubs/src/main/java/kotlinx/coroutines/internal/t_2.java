// Stand-in for kotlinx-coroutines (its internal LimitedDispatcher)'s kotlinx.coroutines.internal.t_2 (an obfuscated internal name that the served library does not have), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package kotlinx.coroutines.internal;

public class t_2 extends kotlinx.coroutines.CoroutineDispatcher {
    public final kotlinx.coroutines.CoroutineDispatcher b;
    private final java.util.concurrent.ConcurrentLinkedQueue<Runnable> queue = new java.util.concurrent.ConcurrentLinkedQueue<>();

    public t_2(kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        this.b = dispatcher;
    }

    /** The next queued task, or null. */
    public Runnable j() {
        return queue.poll();
    }

    @Override
    public void dispatch(kotlin.coroutines.CoroutineContext context, Runnable block) {
        queue.add(block);
    }
}
