// Stand-in for the Unity Ads SDK's generated protobuf-lite message gateway.v1.DiagnosticEventRequestOuterClass.DiagnosticEvent (the SDK
// is not served), named as its callers in app/gateway/builders name it. It holds the fields those
// callers set and read as plain Java fields; it declares no wire fields to protobuf-lite (an empty
// message schema), so builders can create, fill and build it, but it serializes to no bytes and a
// builder's copy made after build() starts empty.
package gateway.v1;

import app.gateway.builders.EventKind;
import app.gateway.builders.ReasonCode;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class DiagnosticEventRequestOuterClass$DiagnosticEvent extends GeneratedMessageLite {
    public static final DiagnosticEventRequestOuterClass$DiagnosticEvent DEFAULT_INSTANCE = new DiagnosticEventRequestOuterClass$DiagnosticEvent();

    static {
        GeneratedMessageLite.registerDefaultInstance(DiagnosticEventRequestOuterClass$DiagnosticEvent.class, DEFAULT_INSTANCE);
    }

    private java.util.Map intTags_ = new java.util.LinkedHashMap();
    private java.util.Map stringTags_ = new java.util.LinkedHashMap();
    private EventKind adType_;
    private String customEventType_ = "";
    private ReasonCode eventType_;
    private ByteString impressionOpportunityId_ = ByteString.EMPTY;
    private boolean isHeaderBidding_;
    private String placementId_ = "";
    private double timeValue_;
    private TimestampsOuterClass$Timestamps timestamps_;

    public java.util.Map getIntTagsMap() {
        return this.intTags_;
    }

    public java.util.Map getStringTagsMap() {
        return this.stringTags_;
    }

    public java.util.Map getMutableIntTagsMap() {
        return this.intTags_;
    }

    public java.util.Map getMutableStringTagsMap() {
        return this.stringTags_;
    }

    public void setAdType(EventKind value) {
        this.adType_ = value;
    }

    public void setCustomEventType(String value) {
        this.customEventType_ = value;
    }

    public void setEventType(ReasonCode value) {
        this.eventType_ = value;
    }

    public void setImpressionOpportunityId(ByteString value) {
        this.impressionOpportunityId_ = value;
    }

    public void setIsHeaderBidding(boolean value) {
        this.isHeaderBidding_ = value;
    }

    public void setPlacementId(String value) {
        this.placementId_ = value;
    }

    public void setTimeValue(double value) {
        this.timeValue_ = value;
    }

    public void setTimestamps(TimestampsOuterClass$Timestamps value) {
        this.timestamps_ = value;
    }

    public static DiagnosticEventRequestOuterClass$DiagnosticEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DiagnosticEventRequestOuterClass$DiagnosticEvent();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException(method.name());
        }
    }
}
