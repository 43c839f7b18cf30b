/*
 * Rewarded listener that keeps the handler and its owning FullScreenAdLoader and builds three
 * callbacks around itself. The load callback, with code 1, goes to RewardedAd.load; the
 * PixelCallback, with code 4, goes to RewardedAd.show; and the event callback, with code 3, is
 * also kept.
 */
package app.scar;

import app.dispatch.PixelCallback;

import app.scarcallback.ScarAdListenerBase;
import app.scarcallback.ScarEventCallback;
import app.scarcallback.ScarRewardedLoadCallback;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public final class RewardedScarListener extends ScarAdListenerBase {
    public final ScarRewardedAdHandler handler;
    public final FullScreenAdLoader adapter;
    public final ScarRewardedLoadCallback loadCallback =
            new ScarRewardedLoadCallback(this, 1);
    public final PixelCallback showCallback =
            new PixelCallback(this, 4);
    public final ScarEventCallback fullScreenCallback =
            new ScarEventCallback(this, 3);

    public RewardedScarListener(ScarRewardedAdHandler handler, FullScreenAdLoader adapter) {
        super(1);
        this.handler = handler;
        this.adapter = adapter;
    }
}
