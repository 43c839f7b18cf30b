/*
 * RxJava Consumer that, on each numeric emission, has an ApplovinBannerAd load a banner using the
 * container, slot, identifiers and listener fixed at construction.
 */
package ads.bridge;

import android.view.ViewGroup;

import com.fenlazo.ad.AdListener2;
import com.fenlazo.ad.applovin.ApplovinBannerAd;

import java.lang.ref.WeakReference;

import io.reactivex.rxjava3.functions.Consumer;

public final class ApplovinBannerLoadTask implements Consumer {
    public final ApplovinBannerAd banner;
    public final WeakReference containerRef;
    public final int slot;
    public final ViewGroup container;
    public final String placementId;
    public final String adUnitId;
    public final AdListener2 listener;

    /**
     * Arguments map in order: weakReference to containerRef, i to slot, viewGroup to container,
     * str to placementId, str2 to adUnitId.
     */
    public ApplovinBannerLoadTask(ApplovinBannerAd applovinBannerAd, WeakReference weakReference, int i, ViewGroup viewGroup, String str, String str2, AdListener2 adListener2) {
        this.banner = applovinBannerAd;
        this.containerRef = weakReference;
        this.slot = i;
        this.container = viewGroup;
        this.placementId = str;
        this.adUnitId = str2;
        this.listener = adListener2;
    }

    @Override
    public final void accept(Object obj) {
        ((Number) obj).longValue();
        ViewGroup viewGroup = this.container;
        int i = this.slot;
        ApplovinBannerAd applovinBannerAd = this.banner;
        WeakReference weakReference = this.containerRef;
        // A non-Number emission throws at the cast above and no banner loads; the emitted value
        // itself is not used for loading.
        applovinBannerAd.loadBanner(weakReference, i, viewGroup, this.placementId, this.adUnitId, this.listener);
    }
}
