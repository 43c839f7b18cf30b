// Stand-in for Explorestack IAB (its MRAID and VAST code)'s vast.VastPlaybackListener (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package vast;

public interface VastPlaybackListener {
    void onShowFailed(com.explorestack.iab.vast.activity.VastView view, VastLoadRequest request, adcommon.AdError error);

    void onFinish(com.explorestack.iab.vast.activity.VastView view, VastLoadRequest request, boolean finished);
}
