/*
 * Runnable that holds an a_2 controller and a WeakReference, and on run() passes them to a_2$k.a
 * for opcode 0 or to a_2$k.b for any other opcode.
 */
package app.tasks;

import com.inmobi.ads.controllers.a_2;
import com.inmobi.ads.controllers.a_2$k;

import java.lang.ref.WeakReference;

public final class ControllerWeakRefRunnable implements Runnable {

    public final a_2 controller;
    public final WeakReference weakRef;
    public final int opcode;

    public ControllerWeakRefRunnable(a_2 controller, WeakReference weakRef, int i) {
        this.opcode = i;
        this.controller = controller;
        // The reference itself is passed along, not its referent, and the referent may already be
        // cleared by the time run() executes.
        this.weakRef = weakRef;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                a_2$k.a(this.controller, this.weakRef);
                return;
            default:
                a_2$k.b(this.controller, this.weakRef);
                return;
        }
    }
}
