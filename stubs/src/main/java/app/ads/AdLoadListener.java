// Stand-in for an ad SDK's load listener (not served in this form), in the package and under the name that the R8 class merge
// app/delegate/MultiRoleDelegate.kt gives it: the callbacks the merge overrides.
package app.ads;

public interface AdLoadListener {
    void onAdLoaded();

    void onIdle(int id);

    void onStarted(int id);
}
