// Stand-in for BidMachine's media3's io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package io.bidmachine.media3.exoplayer.trackselection;

public class DefaultTrackSelector {
    public static final class Parameters {
    }

    public static final class TrackInfo {
        public interface Factory<T> {
            java.util.List<T> create(int rendererIndex, io.bidmachine.media3.common.TrackGroup trackGroup, int[] formatSupport);
        }
    }

    public static java.util.List<Object> e(Parameters parameters, String language, int rendererIndex, io.bidmachine.media3.common.TrackGroup trackGroup, int[] formatSupport) {
        return new java.util.ArrayList<>();
    }

    public static java.util.List<Object> f(Parameters parameters, int[] sizes, int rendererIndex, io.bidmachine.media3.common.TrackGroup trackGroup, int[] formatSupport) {
        return new java.util.ArrayList<>();
    }
}
