/*
 * Banner ad listener that reports click, impression and fill events to AdEventReporter and marks
 * the shared BannerState as loaded once an ad fills. Each report passes the same fixed ad unit id
 * in both id slots, then an empty string, then "banner" as both format labels. Each override calls
 * the base AdListener method before it reports.
 */
package app.banner;

import app.ads.AdEventReporter;

import com.google.android.gms.ads.AdListener;

public final class BannerAdListener extends AdListener {
    public final String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public final BannerState bannerState;

    public BannerAdListener(BannerState bannerState) {
        this.bannerState = bannerState;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();

        String adUnitId = this.adUnitId;


        AdEventReporter.reportAdEvent("adsdk_click", adUnitId, adUnitId, "", "banner", "banner");
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();

        String adUnitId = this.adUnitId;

        AdEventReporter.reportAdEvent("adsdk_displayed", adUnitId, adUnitId, "", "banner", "banner");
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        String adUnitId = this.adUnitId;

        AdEventReporter.reportAdEvent("adsdk_filled", adUnitId, adUnitId, "", "banner", "banner");
        BannerState bannerState = this.bannerState;

        // The loaded flag is set after the fill report has been sent.
        bannerState.loaded = true;
    }
}
