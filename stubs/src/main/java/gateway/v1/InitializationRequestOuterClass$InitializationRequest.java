// Stand-in for the Unity Ads SDK's generated protobuf-lite message gateway.v1.InitializationRequestOuterClass.InitializationRequest (the SDK
// is not served), named as its callers in app/gateway/builders name it. It holds the fields those
// callers set and read as plain Java fields; it declares no wire fields to protobuf-lite (an empty
// message schema), so builders can create, fill and build it, but it serializes to no bytes and a
// builder's copy made after build() starts empty.
package gateway.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class InitializationRequestOuterClass$InitializationRequest extends GeneratedMessageLite {
    public static final InitializationRequestOuterClass$InitializationRequest DEFAULT_INSTANCE = new InitializationRequestOuterClass$InitializationRequest();

    static {
        GeneratedMessageLite.registerDefaultInstance(InitializationRequestOuterClass$InitializationRequest.class, DEFAULT_INSTANCE);
    }

    private String analyticsUserId_ = "";
    private ByteString auid_ = ByteString.EMPTY;
    private ByteString cache_ = ByteString.EMPTY;
    private ClientInfoOuterClass$ClientInfo clientInfo_;
    private InitializationRequestOuterClass$InitializationDeviceInfo deviceInfo_;
    private String idfi_ = "";
    private boolean isFirstInit_;
    private String legacyFlowUserConsent_ = "";
    private ByteString privacy_ = ByteString.EMPTY;
    private ByteString sessionId_ = ByteString.EMPTY;

    public void setAnalyticsUserId(String value) {
        this.analyticsUserId_ = value;
    }

    public void setAuid(ByteString value) {
        this.auid_ = value;
    }

    public void setCache(ByteString value) {
        this.cache_ = value;
    }

    public void setClientInfo(ClientInfoOuterClass$ClientInfo value) {
        this.clientInfo_ = value;
    }

    public void setDeviceInfo(InitializationRequestOuterClass$InitializationDeviceInfo value) {
        this.deviceInfo_ = value;
    }

    public void setIdfi(String value) {
        this.idfi_ = value;
    }

    public void setIsFirstInit(boolean value) {
        this.isFirstInit_ = value;
    }

    public void setLegacyFlowUserConsent(String value) {
        this.legacyFlowUserConsent_ = value;
    }

    public void setPrivacy(ByteString value) {
        this.privacy_ = value;
    }

    public void setSessionId(ByteString value) {
        this.sessionId_ = value;
    }

    public static InitializationRequestOuterClass$InitializationRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new InitializationRequestOuterClass$InitializationRequest();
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
