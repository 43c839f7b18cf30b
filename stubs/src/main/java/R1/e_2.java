// Stand-in for Explorestack IAB (its MRAID and VAST code)'s R1.e_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package R1;

public class e_2 {
    public static final e_2 error = new e_2();
}
