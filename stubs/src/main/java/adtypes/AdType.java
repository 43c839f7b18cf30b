// Stand-in for the Unity Ads SCAR adapter's ad type enum (the SDK is not served), in the package
// where the project's files name it: only the constants they read.
package adtypes;

public enum AdType {
    BANNER,
    INTERSTITIAL,
    REWARDED
}
