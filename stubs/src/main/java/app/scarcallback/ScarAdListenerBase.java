// Stand-in for the Unity Ads SCAR adapter (the SDK is not served), in the package where the
// project's files name it: the listener base that keeps the load listener it is given.
package app.scarcallback;

import app.scarmodel.AdLoadListener;

public class ScarAdListenerBase {
    public final int kind;
    public AdLoadListener loadListener;

    public ScarAdListenerBase(int kind) {
        this.kind = kind;
    }

    public void setLoadListener(AdLoadListener loadListener) {
        this.loadListener = loadListener;
    }
}
