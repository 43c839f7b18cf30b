// Stand-in for the Unity Ads SCAR adapter (the SDK is not served), in the package where the
// project's files name it: the full-screen event callback; held only, so it keeps its owner and kind.
package app.scarcallback;

public class ScarEventCallback {
    public final ScarAdListenerBase owner;
    public final int kind;

    public ScarEventCallback(ScarAdListenerBase owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
