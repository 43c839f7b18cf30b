// Stand-in for Explorestack IAB (its MRAID and VAST code)'s adcommon.PlaybackMode (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package adcommon;

public enum PlaybackMode {
    LOAD_AND_SHOW, SHOW_ONLY
}
