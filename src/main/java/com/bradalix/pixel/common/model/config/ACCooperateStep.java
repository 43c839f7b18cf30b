/*
 * Pairs an integer step type with the list of ToolAndCount rewards for that step.
 */
package com.bradalix.pixel.common.model.config;

import com.bradalix.pixel.common.model.quests.ToolAndCount;

import java.util.ArrayList;

public final class ACCooperateStep {
    private ArrayList<ToolAndCount> rewardList;
    private int type;

    /**
     * Both values are stored as passed; the reward list is not copied, so changes to it elsewhere
     * show up here.
     */
    public ACCooperateStep(int i, ArrayList<ToolAndCount> arrayList) {
        this.type = i;
        this.rewardList = arrayList;
    }

    public final ArrayList<ToolAndCount> getRewardList() {
        return this.rewardList;
    }

    public final int getType() {
        return this.type;
    }

    public final void setRewardList(ArrayList<ToolAndCount> arrayList) {
        this.rewardList = arrayList;
    }

    public final void setType(int i) {
        this.type = i;
    }
}
