// Stand-in for Explorestack IAB (its MRAID and VAST code)'s R1.w_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package R1;

public class w_2 {
    public long f;
    public long e;
    public android.view.View a;
    public Object b;
}
