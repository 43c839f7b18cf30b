// Stand-in for the Unity Ads SDK's generated protobuf-lite message gateway.v1.CampaignStateOuterClass.Campaign (the SDK
// is not served), named as its callers in app/gateway/builders name it. It holds the fields those
// callers set and read as plain Java fields; it declares no wire fields to protobuf-lite (an empty
// message schema), so builders can create, fill and build it, but it serializes to no bytes and a
// builder's copy made after build() starts empty.
package gateway.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class CampaignStateOuterClass$Campaign extends GeneratedMessageLite {
    public static final CampaignStateOuterClass$Campaign DEFAULT_INSTANCE = new CampaignStateOuterClass$Campaign();

    static {
        GeneratedMessageLite.registerDefaultInstance(CampaignStateOuterClass$Campaign.class, DEFAULT_INSTANCE);
    }

    private ByteString data_ = ByteString.EMPTY;
    private int dataVersion_;
    private ByteString impressionOpportunityId_ = ByteString.EMPTY;
    private TimestampsOuterClass$Timestamps loadTimestamp_;
    private String placementId_ = "";
    private TimestampsOuterClass$Timestamps showTimestamp_;

    public void setData(ByteString value) {
        this.data_ = value;
    }

    public void setDataVersion(int value) {
        this.dataVersion_ = value;
    }

    public void setImpressionOpportunityId(ByteString value) {
        this.impressionOpportunityId_ = value;
    }

    public void setLoadTimestamp(TimestampsOuterClass$Timestamps value) {
        this.loadTimestamp_ = value;
    }

    public void setPlacementId(String value) {
        this.placementId_ = value;
    }

    public void setShowTimestamp(TimestampsOuterClass$Timestamps value) {
        this.showTimestamp_ = value;
    }

    public static CampaignStateOuterClass$Campaign getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CampaignStateOuterClass$Campaign();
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
