/*
 * Runnable that defers one of three static calls on a stored a_2 controller until run() is called,
 * so the call can be posted to an executor or a handler.
 */
package app.tasks;

import com.inmobi.ads.controllers.a_2;
import com.inmobi.ads.controllers.a_2$f;

public final class ControllerActionRunnable implements Runnable {

    public final a_2 controller;
    /**
     * 0 calls a_2.d, 1 calls a_2$f.b, and any other value calls a_2$f.a.
     */
    public final int opcode;

    public ControllerActionRunnable(a_2 inMobiAdController, int i) {
        this.opcode = i;
        this.controller = inMobiAdController;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                a_2.d(this.controller);
                return;
            case 1:
                a_2$f.b(this.controller);
                return;
            default:
                a_2$f.a(this.controller);
                return;
        }
    }
}
