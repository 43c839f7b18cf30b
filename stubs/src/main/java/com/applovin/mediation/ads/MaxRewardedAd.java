// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk): no network, no real ads; it
// reports load, show and close through the same callbacks, posted on the main looper.
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;
import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd implements MaxFullscreenAdImpl.b_2 {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private final MaxFullscreenAdImpl impl;

    private MaxRewardedAd(String adUnitId, AppLovinSdk sdk) {
        impl = new MaxFullscreenAdImpl(adUnitId, MaxAdFormat.REWARDED, sdk);
    }

    /** One instance per ad unit id, as MAX keeps them. */
    public static synchronized MaxRewardedAd getInstance(String adUnitId, AppLovinSdk sdk, Context context) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId, sdk);
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        impl.setListener(listener);
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        impl.setRevenueListener(listener);
    }

    /**
     * Unlike MAX's rewarded ad, this stub offers no setExtraParameter, only this local form.
     */
    @Override
    public void setLocalExtraParameter(String key, Object value) {
        impl.setLocalExtraParameter(key, value);
    }

    @Override
    public String getAdUnitId() {
        return impl.getAdUnitId();
    }

    @Override
    public boolean isReady() {
        return impl.isReady();
    }

    @Override
    public void loadAd() {
        impl.loadAd();
    }

    @Override
    public void showAd(String placement) {
        impl.showAd(placement);
    }

    @Override
    public void destroy() {
        synchronized (MaxRewardedAd.class) {
            INSTANCES.remove(impl.getAdUnitId());
        }
        impl.destroy();
    }
}
