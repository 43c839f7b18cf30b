/*
 * Keeps two lists of campaigns, loaded and shown, inside a CampaignStateOuterClass$CampaignState.
 * The addAll methods call copyOnWrite and then append every element of the given Iterable to one
 * list. The getters read without copying and hand back read-only views.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.CampaignStateOuterClass$CampaignState;

import java.util.Collections;
import java.util.List;

public final class CampaignStateBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void addAllLoadedCampaigns2(Iterable values) {
        copyOnWrite();
        ((CampaignStateOuterClass$CampaignState) this.instance).addAllLoadedCampaigns(values);
    }

    public final void addAllShownCampaigns2(Iterable values) {
        copyOnWrite();
        ((CampaignStateOuterClass$CampaignState) this.instance).addAllShownCampaigns(values);
    }

    /**
     * Because of the unmodifiable wrapper, callers must add through addAllLoadedCampaigns2 and
     * cannot change the returned list directly.
     */
    public final List getLoadedCampaignsList2() {
        return Collections.unmodifiableList(((CampaignStateOuterClass$CampaignState) this.instance).getLoadedCampaignsList());
    }

    public final List getShownCampaignsList2() {
        return Collections.unmodifiableList(((CampaignStateOuterClass$CampaignState) this.instance).getShownCampaignsList());
    }

    public CampaignStateBuilder() {
        super(CampaignStateOuterClass$CampaignState.DEFAULT_INSTANCE);
    }
}
