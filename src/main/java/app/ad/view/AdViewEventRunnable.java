/*
 * Runnable that delivers the stored e_2 event for the stored view to one of two static AdView
 * methods when run: action 0 selects AdView.m, and any other value selects AdView.u.
 */
package app.ad.view;

import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.internal.view.e_2;

public final class AdViewEventRunnable implements Runnable {
    public final AdView view;
    public final e_2 event;
    public final int action;

    public AdViewEventRunnable(AdView view,
                        e_2 event, int action) {
        this.view = view;
        this.event = event;
        this.action = action;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                AdView.m(view, event);
                break;
            default:
                AdView.u(view, event);
                break;
        }
    }
}
