/*
 * Runnable that passes the stored view and Error to one of two static AdView methods when run:
 * action 0 selects AdView.v, and every other code, negatives included, selects AdView.t.
 */
package app.ad.view;

import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.model.Error;

public final class AdViewErrorRunnable implements Runnable {

    public final AdView view;
    public final Error error;
    public final int action;

    public AdViewErrorRunnable(AdView view, Error error, int action) {
        this.view = view;
        this.error = error;
        this.action = action;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                AdView.v(view, error);
                break;
            default:
                AdView.t(view, error);
                break;
        }
    }
}
