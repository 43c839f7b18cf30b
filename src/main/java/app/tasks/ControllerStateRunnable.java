/*
 * Runnable that holds a d_2 controller and, when run, calls d_2.z for opcode 0, d_2.C for opcode
 * 1, and d_2.A for any other value.
 */
package app.tasks;

import com.inmobi.ads.controllers.d_2;

public final class ControllerStateRunnable implements Runnable {

    public final d_2 controller;
    public final int opcode;

    public ControllerStateRunnable(d_2 inMobiRewardedController, int i11) {
        this.opcode = i11;
        this.controller = inMobiRewardedController;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                d_2.z(this.controller);
                return;
            case 1:
                d_2.C(this.controller);
                return;
            default:
                d_2.A(this.controller);
                return;
        }
    }
}
