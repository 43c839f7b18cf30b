/*
 * Runnable that holds a b_2 controller and its AdMetaInfo, and on run() passes them to b_2.b when
 * opcode is 0 or to b_2.a for every other opcode.
 */
package app.tasks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.controllers.b_2;

public final class ControllerMetaEventRunnable implements Runnable {

    public final b_2 controller;
    public final AdMetaInfo metaInfo;
    /**
     * Any value other than 0, including negative values, selects the second call.
     */
    public final int opcode;

    public ControllerMetaEventRunnable(b_2 inMobiBannerController, AdMetaInfo adMetaInfo, int i) {
        this.opcode = i;
        this.controller = inMobiBannerController;
        this.metaInfo = adMetaInfo;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                b_2.b(this.controller, this.metaInfo);
                return;
            default:
                b_2.a(this.controller, this.metaInfo);
                return;
        }
    }
}
