// Stand-in for an unidentified SDK's service events and EventBus's post queue (one class in the project)'s registry.Registry (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package registry;

public class Registry {
    public final java.util.HashMap<String, java.util.LinkedList<Object>> eventListeners = new java.util.HashMap<>();
    public final java.util.HashMap<Object, Object> entries = new java.util.HashMap<>();
    private final java.util.ArrayDeque<messaging.QueuedPost> posts = new java.util.ArrayDeque<>();
    private final int capacity;

    public Registry(int capacity) {
        this.capacity = capacity;
    }

    public static void dispatch(java.util.LinkedList<?> listeners, events.ServiceEvent event) {
    }

    public synchronized messaging.QueuedPost nextPost() {
        return posts.poll();
    }
}
