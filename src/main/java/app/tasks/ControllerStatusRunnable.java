/*
 * Runnable that holds an e_2 controller and an InMobiAdRequestStatus, and on run() passes both to
 * e_2.p for opcode 0 or to e_2.t for any other opcode.
 */
package app.tasks;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.controllers.e_2;

public final class ControllerStatusRunnable implements Runnable {

    public final e_2 controller;
    public final InMobiAdRequestStatus status;
    public final int opcode;

    public ControllerStatusRunnable(e_2 inMobiRequestController, InMobiAdRequestStatus inMobiAdRequestStatus, int i) {
        this.opcode = i;
        this.controller = inMobiRequestController;
        // The status is captured at construction, so run() reports the status as it was when the
        // task was created.
        this.status = inMobiAdRequestStatus;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                e_2.p(this.controller, this.status);
                return;
            default:
                e_2.t(this.controller, this.status);
                return;
        }
    }
}
