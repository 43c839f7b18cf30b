/*
 * Interstitial listener that keeps the handler and its owning FullScreenAdLoader. It builds two
 * callbacks around itself: a load callback with code 1, which FullScreenAdLoader passes to
 * InterstitialAd.load, and an event callback with code 2. Both callbacks receive this listener, so
 * they can reach the handler and the loader.
 */
package app.scar;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import app.scarcallback.ScarAdListenerBase;
import app.scarcallback.ScarEventCallback;
import app.scarcallback.ScarInterstitialLoadCallback;

public final class InterstitialScarListener extends ScarAdListenerBase {
    public final ScarInterstitialAdHandler handler;
    public final FullScreenAdLoader adapter;
    public final ScarInterstitialLoadCallback loadCallback =
            new ScarInterstitialLoadCallback(this, 1);
    public final ScarEventCallback showCallback =
            new ScarEventCallback(this, 2);

    public InterstitialScarListener(ScarInterstitialAdHandler handler, FullScreenAdLoader adapter) {
        super(1);
        this.handler = handler;
        this.adapter = adapter;
    }
}
