/*
 * Banner loader that, after AdLoader has built the request, adds its AdView to the container,
 * sizes it and starts loading. The container, view and dimensions are public fields that must be
 * set before load(), because onRequestReady does nothing when either the container or the view is
 * null.
 */
package app.scar;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.scarmodel.AdConfig;
import com.unity3d.scar.adapter.common.c_2;

public final class BannerAdLoader extends AdLoader {
    public int adWidth;
    public int adHeight;
    public RelativeLayout bannerContainer;
    public AdView adView;

    public BannerAdLoader(
            Context context,
            AdConfig adConfig,
            Object requestSource,
            c_2 adapterListener,
            int adType) {
        super(context, adConfig, requestSource, adapterListener, adType);
    }

    @Override
    public void onRequestReady(AdRequest adRequest) {
        ViewGroup viewGroup = bannerContainer;
        if (viewGroup != null) {
            AdView adView = this.adView;
            if (adView != null) {
                viewGroup.addView(adView);
                // AdSize takes a width and height in density-independent pixels; for example, 320
                // and 50 give a standard phone banner.
                adView.setAdSize(new AdSize(adWidth, adHeight));

                adView.setAdUnitId(this.adConfig.adUnitId);
                // loadListener must be a BannerScarListener, and its load callback receives this
                // ad view's events.
                adView.setAdListener(((BannerScarListener) this.loadListener).loadCallback);
                adView.loadAd(adRequest);
            }
        }
    }
}
