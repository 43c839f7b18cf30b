// Stand-in for FileDownloader (its message station, renamed in the project)'s download.MessageDispatcher (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package download;

public class MessageDispatcher {
    public static class Host {
        public Object receiver;
    }

    public final Host host = new Host();
    public final java.util.Set<Integer> pendingIds = new java.util.HashSet<>();
}
