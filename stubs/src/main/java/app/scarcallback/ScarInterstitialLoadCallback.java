// Stand-in for the Unity Ads SCAR adapter (the SDK is not served), in the package where the
// project's files name it: the interstitial load callback; the SDK's reporting is not rebuilt, so it only keeps its owner.
package app.scarcallback;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ScarInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final ScarAdListenerBase owner;
    public final int kind;

    public ScarInterstitialLoadCallback(ScarAdListenerBase owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
