/*
 * Runnable that holds an e_2 controller and, when run, calls e_2.m for opcode 0, e_2.k for opcode
 * 1, and e_2.l for any other value.
 */
package app.tasks;

import com.inmobi.ads.controllers.e_2;

public final class ControllerSimpleRunnable implements Runnable {

    public final e_2 controller;
    public final int opcode;

    public ControllerSimpleRunnable(e_2 inMobiRequestController, int i) {
        this.opcode = i;
        this.controller = inMobiRequestController;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                e_2.m(this.controller);
                return;
            case 1:
                e_2.k(this.controller);
                return;
            default:
                e_2.l(this.controller);
                return;
        }
    }
}
