/*
 * Runnable that holds a c_2 controller and its AdMetaInfo, and on run() passes them to c_2.A when
 * opcode is 0 or to c_2.z for every other opcode.
 */
package app.tasks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.controllers.c_2;

public final class ControllerMetaInfoRunnable implements Runnable {

    public final c_2 controller;
    public final AdMetaInfo metaInfo;
    /**
     * Any value other than 0, including negative values, selects c_2.z.
     */
    public final int opcode;

    public ControllerMetaInfoRunnable(c_2 inMobiNativeController, AdMetaInfo adMetaInfo, int i) {
        this.opcode = i;
        this.controller = inMobiNativeController;
        this.metaInfo = adMetaInfo;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                c_2.A(this.controller, this.metaInfo);
                return;
            default:
                c_2.z(this.controller, this.metaInfo);
                return;
        }
    }
}
