/*
 * Runnable that holds an e_2 controller and a parameter map, and on run() passes them to e_2.q for
 * opcode 0 or to e_2.u for any other opcode.
 */
package app.tasks;

import com.inmobi.ads.controllers.e_2;

import java.util.Map;

public final class ControllerParamsRunnable implements Runnable {

    public final e_2 controller;
    public final Map params;
    public final int opcode;

    public ControllerParamsRunnable(e_2 inMobiRequestController, Map map, int i) {
        this.opcode = i;
        this.controller = inMobiRequestController;
        // The map is stored as given, without a copy, so changes the caller makes before run() are
        // visible to the call.
        this.params = map;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                e_2.q(this.controller, this.params);
                return;
            default:
                e_2.u(this.controller, this.params);
                return;
        }
    }
}
