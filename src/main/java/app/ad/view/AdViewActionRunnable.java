/*
 * Runnable that, when run, applies one of eight static AdView operations to the stored view,
 * chosen by the integer action code fixed at construction. Codes 0 through 6 each select a
 * distinct operation, and any other value, including negatives, falls to the default branch.
 */
package app.ad.view;

import io.bidmachine.rendering.ad.view.AdView;

public final class AdViewActionRunnable implements Runnable {

    public final AdView view;
    public final int action;

    public AdViewActionRunnable(AdView view, int action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public void run() {
        // For example, action 3 calls AdView.p, while action 7 and action -1 both reach the
        // default and call AdView.s.
        switch (action) {
            case 0:
                AdView.o(view);
                break;
            case 1:
                AdView.l(view);
                break;
            case 2:
                AdView.q(view);
                break;
            case 3:
                AdView.p(view);
                break;
            case 4:
                AdView.n(view);
                break;
            case 5:
                AdView.r(view);
                break;
            case 6:
                AdView.k(view);
                break;
            default:
                AdView.s(view);
                break;
        }
    }
}
