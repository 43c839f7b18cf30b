/*
 * Fills in an OperativeEventRequest protobuf lite message, starting from its DEFAULT_INSTANCE. Its
 * fields are an event type and event id, an impression opportunity id, a tracking token, a sid,
 * additional data bytes, and the campaign state, session counters and static and dynamic device
 * info messages. Each setter runs copyOnWrite and then writes to this.instance, so a message
 * already returned by build does not change when the builder is used again. Setters return void
 * and touch separate fields, so their order does not matter; calling the same setter again
 * overwrites the earlier value.
 */
package app.gateway.builders;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.CampaignStateOuterClass$CampaignState;
import gateway.v1.DynamicDeviceInfoOuterClass$DynamicDeviceInfo;
import gateway.v1.OperativeEventRequestOuterClass$OperativeEventRequest;
import gateway.v1.SessionCountersOuterClass$SessionCounters;
import gateway.v1.StaticDeviceInfoOuterClass$StaticDeviceInfo;

public final class OperativeEventRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * Seeds the base builder with DEFAULT_INSTANCE, so any field that is never set keeps its
     * protobuf default in the built message.
     */
    public OperativeEventRequestBuilder() {
        super(OperativeEventRequestOuterClass$OperativeEventRequest.DEFAULT_INSTANCE);
    }

    public final void setAdditionalData2(ByteString byteString) {
        // This call must come first; writing to this.instance without it could alter a message
        // that build has already returned.
        copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setAdditionalData(byteString);
    }

    public final void setCampaignState3(CampaignStateOuterClass$CampaignState campaignStateOuterClass$CampaignState) {
        copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setCampaignState(campaignStateOuterClass$CampaignState);
    }

    public final void setDynamicDeviceInfo4(DynamicDeviceInfoOuterClass$DynamicDeviceInfo dynamicDeviceInfoOuterClass$DynamicDeviceInfo) {
        copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setDynamicDeviceInfo(dynamicDeviceInfoOuterClass$DynamicDeviceInfo);
    }

    public final void setEventId3(ByteString byteString) {
        copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setEventId(byteString);
    }

    /**
     * Takes an OperativeEventType constant, the same enum that OperativeEventTypeLiteMap and
     * OperativeEventTypeVerifier resolve numbers against.
     */
    public final void setEventType3(OperativeEventType operativeEventType) {
        copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setEventType(operativeEventType);
    }

    public final void setImpressionOpportunityId4(ByteString byteString) {
        copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setImpressionOpportunityId(byteString);
    }

    public final void setSessionCounters3(SessionCountersOuterClass$SessionCounters sessionCountersOuterClass$SessionCounters) {
        copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setSessionCounters(sessionCountersOuterClass$SessionCounters);
    }

    /**
     * The sid is the only String field here; the ids, the tracking token and the additional data
     * are all ByteString.
     */
    public final void setSid2(String str) {
        copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setSid(str);
    }

    public final void setStaticDeviceInfo4(StaticDeviceInfoOuterClass$StaticDeviceInfo staticDeviceInfoOuterClass$StaticDeviceInfo) {
        copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setStaticDeviceInfo(staticDeviceInfoOuterClass$StaticDeviceInfo);
    }

    public final void setTrackingToken2(ByteString byteString) {
        copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setTrackingToken(byteString);
    }
}
