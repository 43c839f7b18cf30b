// Stand-in for the Unity Ads SDK's generated protobuf-lite message gateway.v1.AdResponseOuterClass.AdResponse (the SDK
// is not served), named as its callers in app/gateway/builders name it. It holds the fields those
// callers set and read as plain Java fields; it declares no wire fields to protobuf-lite (an empty
// message schema), so builders can create, fill and build it, but it serializes to no bytes and a
// builder's copy made after build() starts empty.
package gateway.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class AdResponseOuterClass$AdResponse extends GeneratedMessageLite {
    public static final AdResponseOuterClass$AdResponse DEFAULT_INSTANCE = new AdResponseOuterClass$AdResponse();

    static {
        GeneratedMessageLite.registerDefaultInstance(AdResponseOuterClass$AdResponse.class, DEFAULT_INSTANCE);
    }

    private ByteString adData_ = ByteString.EMPTY;
    private ByteString adDataRefreshToken_ = ByteString.EMPTY;
    private int adDataVersion_;
    private ErrorOuterClass$Error error_;
    private ByteString impressionConfiguration_ = ByteString.EMPTY;
    private int impressionConfigurationVersion_;
    private ByteString trackingToken_ = ByteString.EMPTY;
    private WebviewConfiguration$WebViewConfiguration webviewConfiguration_;

    public void setAdData(ByteString value) {
        this.adData_ = value;
    }

    public void setAdDataRefreshToken(ByteString value) {
        this.adDataRefreshToken_ = value;
    }

    public void setAdDataVersion(int value) {
        this.adDataVersion_ = value;
    }

    public void setError(ErrorOuterClass$Error value) {
        this.error_ = value;
    }

    public void setImpressionConfiguration(ByteString value) {
        this.impressionConfiguration_ = value;
    }

    public void setImpressionConfigurationVersion(int value) {
        this.impressionConfigurationVersion_ = value;
    }

    public void setTrackingToken(ByteString value) {
        this.trackingToken_ = value;
    }

    public void setWebviewConfiguration(WebviewConfiguration$WebViewConfiguration value) {
        this.webviewConfiguration_ = value;
    }

    public static AdResponseOuterClass$AdResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AdResponseOuterClass$AdResponse();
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
