/*
 * Runnable that holds a controller and an eb event and, when run, passes both to a_2.b for opcode
 * 0 or to a_2.c for any other opcode.
 */
package app.tasks;

import com.inmobi.ads.controllers.a_2;
import com.inmobi.media.eb;

public final class ControllerEventRunnable implements Runnable {

    public final a_2 controller;
    public final eb event;
    // selects which controller callback run() forwards to
    public final int opcode;

    public ControllerEventRunnable(a_2 controller, eb event, int i) {
        this.opcode = i;
        this.controller = controller;
        // Both values are fixed at construction, so run() uses the event captured when the task
        // was made.
        this.event = event;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                a_2.b(this.controller, this.event);
                return;
            default:
                a_2.c(this.controller, this.event);
                return;
        }
    }
}
