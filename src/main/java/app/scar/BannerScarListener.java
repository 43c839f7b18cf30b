/*
 * Banner listener that keeps the handler and its owning BannerAdLoader, and exposes a
 * ScarBannerLoadCallback built with itself and code 1. BannerAdLoader installs that callback as
 * the AdView's listener.
 */
package app.scar;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import app.scarcallback.ScarAdListenerBase;
import app.scarcallback.ScarBannerLoadCallback;

public final class BannerScarListener extends ScarAdListenerBase {
    public final com.unity3d.scar.adapter.common.f handler;
    public final BannerAdLoader bannerAdapter;
    public final ScarBannerLoadCallback loadCallback =
            new ScarBannerLoadCallback(this, 1);

    public BannerScarListener(ScarBannerAdHandler handler, BannerAdLoader bannerAdapter) {
        super(1);
        this.handler = handler;
        this.bannerAdapter = bannerAdapter;
    }
}
