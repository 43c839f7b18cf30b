/*
 * Loader for interstitial and rewarded full-screen ads; which constructor runs decides the format.
 * Each constructor fixes adFormat and creates the matching listener, and that listener's callbacks
 * serve both loading and showing. load() builds the request through the factory, onRequestReady
 * starts the format's static load call, and show2 later shows the stored ad or passes an error to
 * the adapter listener if none is stored.
 */
package app.scar;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import app.scarmodel.AdConfig;
import app.scarmodel.AdShowable;
import app.scarrequest.AdRequestFactory;
import com.unity3d.scar.adapter.common.a_2;
import com.unity3d.scar.adapter.common.c_2;

public final class FullScreenAdLoader extends AdLoader implements AdShowable {
    // 0 = interstitial, 1 = rewarded
    public final int adFormat;

    public FullScreenAdLoader(
            Context context,
            AdRequestFactory adRequestFactory,
            AdConfig adConfig,
            c_2 adapterListener,
            ScarInterstitialAdHandler handler) {
        // Passing adType 0 makes AdLoader build the request through the AdRequestFactory; both
        // constructors do this.
        super(context, adConfig, adRequestFactory, adapterListener, 0);
        this.adFormat = 0;

        // The listener is created after super(), so it exists before load() registers the caller's
        // listener on it.
        loadListener = new InterstitialScarListener(handler, this);
    }

    public FullScreenAdLoader(
            Context context,
            AdRequestFactory adRequestFactory,
            AdConfig adConfig,
            c_2 adapterListener,
            ScarRewardedAdHandler handler) {
        super(context, adConfig, adRequestFactory, adapterListener, 0);
        this.adFormat = 1;

        loadListener = new RewardedScarListener(handler, this);
    }

    @Override
    public void show2(Activity activity) {
        c_2 adapterListener = this.adapterListener;
        AdConfig adConfig = this.adConfig;
        
        switch (this.adFormat) {
            case 0: {
                // ad stays null until a successful load stores it, so calling show2 before that
                // takes the error branch.
                Object obj = this.ad;
                if (obj != null) {
                    ((InterstitialAd) obj).show(activity);
                    return;
                } else {
                    // The error value is built from the config by a_2.a and handed to handleError
                    // instead of being thrown.
                    adapterListener.handleError(a_2.a(adConfig));
                    return;
                }
            }
            
            default: {
                // The rewarded show passes the listener's showCallback; the cast holds because the
                // rewarded constructor creates a RewardedScarListener.
                Object obj = this.ad;
                if (obj != null) {
                    ((RewardedAd) obj).show(activity, ((RewardedScarListener) this.loadListener).showCallback);
                } else {
                    adapterListener.handleError(a_2.a(adConfig));
                }
                return;
            }
        }
    }

    @Override
    public void onRequestReady(AdRequest adRequest) {
        Context context = this.context;
        AdConfig adConfig = this.adConfig;
        
        switch (this.adFormat) {
            case 0: {
                // Each format passes its own listener's loadCallback, relying on the listener type
                // its constructor created.
                InterstitialAd.load(
                        context,
                        adConfig.adUnitId,
                        adRequest,
                        ((InterstitialScarListener) this.loadListener).loadCallback
                );
                break;
            }

            default: {
                RewardedAd.load(
                        context,
                        adConfig.adUnitId,
                        adRequest,
                        ((RewardedScarListener) this.loadListener).loadCallback
                );
            }
        }
    }
}
