// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk): no network, no real ads; it
// reports load, show and close through the same callbacks, posted on the main looper.
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd implements MaxFullscreenAdImpl.b_2 {
    private final MaxFullscreenAdImpl impl;

    public MaxInterstitialAd(String adUnitId, AppLovinSdk sdk, Context context) {
        impl = new MaxFullscreenAdImpl(adUnitId, MaxAdFormat.INTERSTITIAL, sdk);
    }

    public void setListener(MaxAdListener listener) {
        impl.setListener(listener);
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        impl.setRevenueListener(listener);
    }

    public void setExtraParameter(String key, String value) {
        impl.setExtraParameter(key, value);
    }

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

    /** The container form: with no container given the ad shows as usual. */
    public void showAd(String placement, ViewGroup containerView, Lifecycle lifecycle) {
        impl.showAd(placement);
    }

    @Override
    public void destroy() {
        impl.destroy();
    }
}
