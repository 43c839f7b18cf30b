/*
 * Wraps the ordered list of cooperation steps; the constructor and setter store the list as
 * passed, without copying, so callers share it.
 */
package com.bradalix.pixel.common.model.config;

import java.util.ArrayList;

public final class ACCooperate {
    private ArrayList<ACCooperateStep> stepList;

    public ACCooperate(ArrayList<ACCooperateStep> arrayList) {
        this.stepList = arrayList;
    }

    public final ArrayList<ACCooperateStep> getStepList() {
        return this.stepList;
    }

    public final void setStepList(ArrayList<ACCooperateStep> arrayList) {
        this.stepList = arrayList;
    }
}
