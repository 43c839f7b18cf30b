// Stand-in for Explorestack IAB (its MRAID and VAST code)'s vast.VastLoadRequest (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package vast;

public class VastLoadRequest {
    public static class PlaybackSession {
        public Object a;
        public Object b;
        public Object c;
    }

    public PlaybackSession playbackSession;
}
