/*
 * Produces a bidding signal for an ad type by asking the Google Mobile Ads QueryInfo API to
 * generate query info. The four-argument generateSignal picks a signal name from the ad type and
 * hands off to the five-argument form. That form maps the ad type to an AdFormat, builds an ad
 * request from requestFactory, and wraps both callbacks in a QueryInfoCallback that
 * QueryInfo.generate calls once generation finishes.
 */
package ads.bidding;

import app.dispatch.ImageDecoder2;
import app.dispatch.PixelCallback;

import adtypes.AdType;

import query.QueryInfoCallback;

import app.scarrequest.AdRequestFactory;

import signal.SignalCallback;

import android.content.Context;

import provider.SignalProviderBase;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.query.QueryInfo;

public final class GmaScarSignalProvider extends SignalProviderBase<PixelCallback> {
    /**
     * Must be set before either generateSignal runs, since its builder supplies the request passed
     * to QueryInfo.generate.
     */
    public AdRequestFactory requestFactory;

    @Override
    public void generateSignal(Context context, String str, AdType adType, PixelCallback pixelCallback, SignalCallback signalCallback) {
        // The name in str travels with the wrapped callbacks inside the QueryInfoCallback;
        // ImageDecoder2 is built with variant 4 to carry both callbacks.
        QueryInfo.generate(context, getAdFormat(adType), this.requestFactory.createRequestBuilder().build(), new QueryInfoCallback(str, new ImageDecoder2(pixelCallback, 4, null, signalCallback), 1));
    }

    @Override
    public void generateSignal(Context context, AdType adType, PixelCallback pixelCallback, SignalCallback signalCallback) {
        String str;
        switch (adType) {
            case BANNER:
                str = "gmaScarBiddingBannerSignal";
                break;
            case INTERSTITIAL:
                str = "gmaScarBiddingInterstitialSignal";
                break;
            case REWARDED:
                str = "gmaScarBiddingRewardedSignal";
                break;
            default:
                // Any other ad type is still sent on, paired with AdFormat.UNKNOWN from
                // getAdFormat.
                str = "";
                break;
        }
        generateSignal(context, str, adType, pixelCallback, signalCallback);
    }

    public final AdFormat getAdFormat(AdType adType) {
        switch (adType) {
            case BANNER:
                return AdFormat.BANNER;
            case INTERSTITIAL:
                return AdFormat.INTERSTITIAL;
            case REWARDED:
                return AdFormat.REWARDED;
            // Unlisted types map to AdFormat.UNKNOWN instead of throwing.
            default:
                return AdFormat.UNKNOWN;
        }
    }
}
