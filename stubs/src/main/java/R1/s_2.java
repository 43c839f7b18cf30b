// Stand-in for Explorestack IAB (its MRAID and VAST code)'s R1.s_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package R1;

public class s_2 {
    public boolean d;
    public android.view.View b;
    public Object c;
    public android.animation.Animator.AnimatorListener f;
}
