/*
 * RxJava Consumer that, on each emission, asks its InterstitialAdManager to load an interstitial
 * with the weak reference, key and listener captured at construction.
 */
package ads.bridge;

import com.fenlazo.ad.AdListener2;

import java.lang.ref.WeakReference;

import io.reactivex.rxjava3.functions.Consumer;

public final class AdLoadCallbackTask implements Consumer {
    public final InterstitialAdManager owner;
    public final WeakReference ref;
    public final String key;
    public final AdListener2 listener;

    public AdLoadCallbackTask(InterstitialAdManager interstitialAdManager, WeakReference weakReference, String str, AdListener2 adListener2) {
        this.owner = interstitialAdManager;
        this.ref = weakReference;
        this.key = str;
        this.listener = adListener2;
    }

    @Override
    public final void accept(Object obj) {
        ((Number) obj).longValue();
        // Every emission triggers one load whatever its number; a non-Number emission throws
        // ClassCastException at the cast above, so no load starts.
        this.owner.loadInterstitial(this.ref, this.key, this.listener);
    }
}
