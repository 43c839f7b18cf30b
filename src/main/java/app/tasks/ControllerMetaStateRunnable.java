/*
 * Runnable that holds a d_2 controller and its AdMetaInfo, and on run() passes them to d_2.D when
 * opcode is 0 or to d_2.B for every other opcode.
 */
package app.tasks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.controllers.d_2;

public final class ControllerMetaStateRunnable implements Runnable {

    public final d_2 controller;
    public final AdMetaInfo metaInfo;
    /**
     * Any value other than 0, including negative values, selects d_2.B.
     */
    public final int opcode;

    public ControllerMetaStateRunnable(d_2 inMobiRewardedController, AdMetaInfo adMetaInfo, int i) {
        this.opcode = i;
        this.controller = inMobiRewardedController;
        this.metaInfo = adMetaInfo;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                d_2.D(this.controller, this.metaInfo);
                return;
            default:
                d_2.B(this.controller, this.metaInfo);
                return;
        }
    }
}
