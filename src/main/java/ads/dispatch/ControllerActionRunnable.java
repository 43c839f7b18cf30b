/*
 * Runnable that applies one of three static l6 actions to its controller, picked by variant: 0
 * calls l6.b, 1 calls l6.c, any other value calls l6.a.
 */
package ads.dispatch;

import com.inmobi.media.l6;

public final class ControllerActionRunnable implements Runnable {
    // selects which action run performs
    public final int variant;
    public final l6 target;

    public ControllerActionRunnable(l6 controller, int i) {
        this.variant = i;
        this.target = controller;
    }

    @Override
    public final void run() {
        int i = this.variant;
        l6 controller = this.target;
        switch (i) {
            case 0:
                l6.b(controller);
                return;
            case 1:
                l6.c(controller);
                return;
            default:
                l6.a(controller);
                return;
        }
    }
}
