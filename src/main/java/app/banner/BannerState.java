/*
 * Mutable holder shared with BannerAdListener, which sets loaded to true when the banner ad fills.
 */
package app.banner;

import com.google.android.gms.ads.AdView;

public final class BannerState {
    public boolean loaded;
    public AdView adView;
}
