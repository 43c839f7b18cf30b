// Stand-in for the Unity Ads SCAR adapter (the SDK is not served), in the package where the
// project's files name it: the banner's Google Mobile Ads listener; the SDK's reporting is not rebuilt, so it only keeps its owner.
package app.scarcallback;

import com.google.android.gms.ads.AdListener;

public class ScarBannerLoadCallback extends AdListener {
    public final ScarAdListenerBase owner;
    public final int kind;

    public ScarBannerLoadCallback(ScarAdListenerBase owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
