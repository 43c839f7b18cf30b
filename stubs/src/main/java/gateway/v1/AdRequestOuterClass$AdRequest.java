// Stand-in for the Unity Ads SDK's generated protobuf-lite message gateway.v1.AdRequestOuterClass.AdRequest (the SDK
// is not served), named as its callers in app/gateway/builders name it. It holds the fields those
// callers set and read as plain Java fields; it declares no wire fields to protobuf-lite (an empty
// message schema), so builders can create, fill and build it, but it serializes to no bytes and a
// builder's copy made after build() starts empty.
package gateway.v1;

import app.gateway.builders.AdRequestType;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class AdRequestOuterClass$AdRequest extends GeneratedMessageLite {
    public static final AdRequestOuterClass$AdRequest DEFAULT_INSTANCE = new AdRequestOuterClass$AdRequest();

    static {
        GeneratedMessageLite.registerDefaultInstance(AdRequestOuterClass$AdRequest.class, DEFAULT_INSTANCE);
    }

    private AdRequestType adRequestType_;
    private AdRequestOuterClass$BannerSize bannerSize_;
    private CampaignStateOuterClass$CampaignState campaignState_;
    private DynamicDeviceInfoOuterClass$DynamicDeviceInfo dynamicDeviceInfo_;
    private ByteString impressionOpportunityId_ = ByteString.EMPTY;
    private String placementId_ = "";
    private boolean requestImpressionConfiguration_;
    private SessionCountersOuterClass$SessionCounters sessionCounters_;
    private StaticDeviceInfoOuterClass$StaticDeviceInfo staticDeviceInfo_;
    private int webviewVersion_;

    public void setAdRequestType(AdRequestType value) {
        this.adRequestType_ = value;
    }

    public void setBannerSize(AdRequestOuterClass$BannerSize value) {
        this.bannerSize_ = value;
    }

    public void setCampaignState(CampaignStateOuterClass$CampaignState value) {
        this.campaignState_ = value;
    }

    public void setDynamicDeviceInfo(DynamicDeviceInfoOuterClass$DynamicDeviceInfo value) {
        this.dynamicDeviceInfo_ = value;
    }

    public void setImpressionOpportunityId(ByteString value) {
        this.impressionOpportunityId_ = value;
    }

    public void setPlacementId(String value) {
        this.placementId_ = value;
    }

    public void setRequestImpressionConfiguration(boolean value) {
        this.requestImpressionConfiguration_ = value;
    }

    public void setSessionCounters(SessionCountersOuterClass$SessionCounters value) {
        this.sessionCounters_ = value;
    }

    public void setStaticDeviceInfo(StaticDeviceInfoOuterClass$StaticDeviceInfo value) {
        this.staticDeviceInfo_ = value;
    }

    public void setWebviewVersion(int value) {
        this.webviewVersion_ = value;
    }

    public static AdRequestOuterClass$AdRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AdRequestOuterClass$AdRequest();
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
