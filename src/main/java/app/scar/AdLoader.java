/*
 * Base class for loaders that build an ad request and hand it to a subclass, which starts the
 * actual load. The constructor stores the context, config, request source and adapter listener.
 * load() builds the AdRequest either through an AdRequestFactory or from the config's ad string,
 * registers the caller's listener on loadListener, and then calls onRequestReady. Subclasses read
 * any loaded ad from the ad field when showing it.
 */
package app.scar;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AbstractAdRequestBuilder;
import com.google.android.gms.ads.AdRequest;

import app.scarmodel.AdConfig;
import app.scarmodel.AdLoadListener;
import app.scarrequest.AdRequestFactory;
import ads.adapter.AdReferenceHolder;
import app.scarcallback.ScarAdListenerBase;
import com.unity3d.scar.adapter.common.c_2;

public abstract class AdLoader {
    public final Context context;
    public final AdConfig adConfig;
    /**
     * Its runtime type must match adType: an AdRequestFactory when adType is 0, and an
     * AdReferenceHolder for any other value, or the cast in load() throws ClassCastException.
     */
    public final Object requestSource;
    public final c_2 adapterListener;
    // 0: request comes from the request factory, otherwise it is built from the ad string
    public final int adType;
    /**
     * This constructor does not set it, so subclasses must assign it before load() is called with
     * a non-null listener, because load() dereferences it in that case.
     */
    public ScarAdListenerBase loadListener;
    public Object ad;

    public AdLoader(
            Context context,
            AdConfig adConfig,
            Object requestSource,
            c_2 adapterListener,
            int adType) {
        this.adType = adType;
        this.context = context;
        this.adConfig = adConfig;
        this.requestSource = requestSource;
        this.adapterListener = adapterListener;
    }

    public final void load(AdLoadListener loadListener) {

        AdConfig adConfig = this.adConfig;
        Object requestSource = this.requestSource;

        switch (this.adType) {
            case 0: {
                AdRequest adRequest = ((AdRequestFactory) requestSource).buildAdRequest(adConfig.adString);
                if (loadListener != null) {
                    this.loadListener.setLoadListener(loadListener);
                }
                onRequestReady(adRequest);
                break;
            }

            default: {
                AdReferenceHolder adReferenceHolder = (AdReferenceHolder) requestSource;
                String bidResponse = adConfig.adString;
                
                // The request agent is copied from the ad reference held by requestSource, so this
                // branch needs adReference to be non-null.
                AdRequest.Builder builder = new AdRequest.Builder();
                ((AbstractAdRequestBuilder) builder).setRequestAgent(adReferenceHolder.adReference.requestAgent);
                
                Bundle admobExtras = new Bundle();
                admobExtras.putString("query_info_type", "requester_type_5");
                
                // The AdMob extras bundle and the config's ad string both go into the built
                // request, so this branch depends on adConfig.adString being set.
                AdRequest adRequest = builder
                        .addNetworkExtrasBundle(AdMobAdapter.class, admobExtras)
                        .setAdString(bidResponse)
                        .build();
                
                if (loadListener != null) {
                    this.loadListener.setLoadListener(loadListener);
                }
                onRequestReady(adRequest);
                break;
            }
        }
    }

    /**
     * load() calls this once after the listener has been registered; the subclass starts the
     * network load with the finished request.
     */
    public abstract void onRequestReady(AdRequest adRequest);
}
