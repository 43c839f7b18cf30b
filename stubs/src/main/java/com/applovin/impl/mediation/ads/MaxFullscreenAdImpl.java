// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk): no network, no real ads; it
// reports load, show and close through the same callbacks, posted on the main looper.
package com.applovin.impl.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import com.applovin.impl.mediation.MaxAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;
import java.util.HashMap;
import java.util.Map;

/**
 * The state behind a full-screen unit (interstitial or rewarded). A load fills at once; a show
 * reports displayed, then (rewarded only) the reward once the ad has run to its end, then hidden.
 */
public final class MaxFullscreenAdImpl {
    /** The common type of MaxInterstitialAd and MaxRewardedAd. */
    public interface b_2 {
        String getAdUnitId();

        boolean isReady();

        void loadAd();

        void showAd(String placement);

        void setLocalExtraParameter(String key, Object value);

        void destroy();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final MaxAdFormat format;
    private final AppLovinSdk sdk;
    private final Map<String, String> extraParameters = new HashMap<>();
    private final Map<String, Object> localExtraParameters = new HashMap<>();
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean loading;
    private boolean ready;
    private boolean destroyed;

    public MaxFullscreenAdImpl(String adUnitId, MaxAdFormat format, AppLovinSdk sdk) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.sdk = sdk;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setExtraParameter(String key, String value) {
        // Stored only and never read here, whereas MAX passes extra parameters along with its ad
        // requests.
        extraParameters.put(key, value);
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void loadAd() {
        if (destroyed || loading || ready) {
            return;
        }
        loading = true;
        main.post(() -> {
            loading = false;
            if (destroyed) {
                return;
            }
            if (sdk == null || !sdk.isInitialized()) {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, MaxAdImpl.error(-5601, "SDK not initialized"));
                }
                return;
            }
            // Every load on an initialized SDK fills, so there is no no-fill case as there is with
            // a real network.
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(new MaxAdImpl(adUnitId, format, null));
            }
        });
    }

    public void showAd(String placement) {
        MaxAd ad = new MaxAdImpl(adUnitId, format, placement);
        if (!isReady()) {
            main.post(() -> {
                if (listener != null) {
                    listener.onAdDisplayFailed(ad, MaxAdImpl.error(-24, "Ad not ready"));
                }
            });
            return;
        }
        ready = false;
        main.post(() -> {
            MaxAdListener l = listener;
            if (l == null || destroyed) {
                return;
            }
            l.onAdDisplayed(ad);
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
            if (l instanceof MaxRewardedAdListener) {
                MaxRewardedAdListener rewarded = (MaxRewardedAdListener) l;
                rewarded.onRewardedVideoStarted(ad);
                rewarded.onRewardedVideoCompleted(ad);
                // An empty label and zero amount, where MAX reports the reward configured for the
                // unit.
                rewarded.onUserRewarded(ad, MaxAdImpl.reward("", 0));
            }
            l.onAdHidden(ad);
        });
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        listener = null;
        revenueListener = null;
    }
}
