/*
 * Builds an AdRequestOuterClass$AdRequest field by field on the protobuf-lite builder base. The
 * constructor seeds the builder from the message's default instance. Each setter first calls
 * copyOnWrite and then writes one field on the wrapped instance, so fields can be set in any
 * order. A message already returned by build() is not altered by later calls. Nested parts such as
 * banner size, campaign state, session counters and both kinds of device info arrive as finished
 * messages and are stored whole.
 */
package app.gateway.builders;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.AdRequestOuterClass$AdRequest;
import gateway.v1.AdRequestOuterClass$BannerSize;
import gateway.v1.CampaignStateOuterClass$CampaignState;
import gateway.v1.DynamicDeviceInfoOuterClass$DynamicDeviceInfo;
import gateway.v1.SessionCountersOuterClass$SessionCounters;
import gateway.v1.StaticDeviceInfoOuterClass$StaticDeviceInfo;

public final class AdRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setAdRequestType2(AdRequestType value) {
        // copyOnWrite must come before the write: once the current instance has been built it is
        // shared, and this swaps in a mutable copy, so writing without it would change a message
        // someone already holds.
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setAdRequestType(value);
    }

    public final void setBannerSize2(AdRequestOuterClass$BannerSize value) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setBannerSize(value);
    }

    public final void setCampaignState4(CampaignStateOuterClass$CampaignState value) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setCampaignState(value);
    }

    public final void setDynamicDeviceInfo5(DynamicDeviceInfoOuterClass$DynamicDeviceInfo value) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setDynamicDeviceInfo(value);
    }

    public final void setImpressionOpportunityId6(ByteString value) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setImpressionOpportunityId(value);
    }

    public final void setPlacementId4(String value) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setPlacementId(value);
    }

    /**
     * Takes no argument and can only turn the flag on; nothing in this class sets it back to
     * false.
     */
    public final void setRequestImpressionConfiguration() {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setRequestImpressionConfiguration(true);
    }

    public final void setSessionCounters4(SessionCountersOuterClass$SessionCounters value) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setSessionCounters(value);
    }

    public final void setStaticDeviceInfo5(StaticDeviceInfoOuterClass$StaticDeviceInfo value) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setStaticDeviceInfo(value);
    }

    public final void setWebviewVersion2(int value) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setWebviewVersion(value);
    }

    public AdRequestBuilder() {
        super(AdRequestOuterClass$AdRequest.DEFAULT_INSTANCE);
    }
}
