/*
 * RxJava Consumer that, on each numeric emission, requests a rewarded ad from RewardAdManager with
 * the weak reference, key, listener and parameter map captured at construction.
 */
package ads.bridge;

import com.fenlazo.ad.AdListener2;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import io.reactivex.rxjava3.functions.Consumer;

public final class AdLoadWithParamsTask implements Consumer {
    public final RewardAdManager owner;
    public final WeakReference ref;
    public final String key;
    public final AdListener2 listener;
    /**
     * Stored as given, not copied here, so changes made to this map before accept runs reach
     * requestRewardAd.
     */
    public final HashMap params;

    public AdLoadWithParamsTask(RewardAdManager rewardAdManager, WeakReference weakReference, String str, AdListener2 adListener2, HashMap hashMap) {
        this.owner = rewardAdManager;
        this.ref = weakReference;
        this.key = str;
        this.listener = adListener2;
        this.params = hashMap;
    }

    @Override
    public final void accept(Object obj) {
        ((Number) obj).longValue();
        WeakReference weakReference = this.ref;
        String str = this.key;
        // The emitted number is not passed on; a non-Number emission fails at the cast and no
        // request is made.
        this.owner.requestRewardAd(weakReference, str, this.listener, this.params);
    }
}
