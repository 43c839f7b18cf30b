// Stand-in for the Unity Ads SCAR adapter (the SDK is not served), in the package where the
// project's files name it: the ad's placement: only the fields they read.
package app.scarmodel;

public class AdConfig {
    public String adUnitId;
    public String adString;
}
