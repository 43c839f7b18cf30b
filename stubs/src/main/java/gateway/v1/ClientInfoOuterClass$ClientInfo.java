// Stand-in for the Unity Ads SDK's generated protobuf-lite message gateway.v1.ClientInfoOuterClass.ClientInfo (the SDK
// is not served), named as its callers in app/gateway/builders name it. It holds the fields those
// callers set and read as plain Java fields; it declares no wire fields to protobuf-lite (an empty
// message schema), so builders can create, fill and build it, but it serializes to no bytes and a
// builder's copy made after build() starts empty.
package gateway.v1;

import app.gateway.builders.MediationProvider;
import app.gateway.builders.Platform;
import com.google.protobuf.GeneratedMessageLite;

public final class ClientInfoOuterClass$ClientInfo extends GeneratedMessageLite {
    public static final ClientInfoOuterClass$ClientInfo DEFAULT_INSTANCE = new ClientInfoOuterClass$ClientInfo();

    static {
        GeneratedMessageLite.registerDefaultInstance(ClientInfoOuterClass$ClientInfo.class, DEFAULT_INSTANCE);
    }

    private MediationProvider mediationProvider_;
    private String customMediationName_ = "";
    private String gameId_ = "";
    private String mediationVersion_ = "";
    private Platform platform_;
    private int sdkVersion_;
    private String sdkVersionName_ = "";
    private boolean test_;

    public MediationProvider getMediationProvider() {
        return this.mediationProvider_;
    }

    public void setCustomMediationName(String value) {
        this.customMediationName_ = value;
    }

    public void setGameId(String value) {
        this.gameId_ = value;
    }

    public void setMediationProvider(MediationProvider value) {
        this.mediationProvider_ = value;
    }

    public void setMediationVersion(String value) {
        this.mediationVersion_ = value;
    }

    public void setPlatform(Platform value) {
        this.platform_ = value;
    }

    public void setSdkVersion(int value) {
        this.sdkVersion_ = value;
    }

    public void setSdkVersionName(String value) {
        this.sdkVersionName_ = value;
    }

    public void setTest(boolean value) {
        this.test_ = value;
    }

    public static ClientInfoOuterClass$ClientInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ClientInfoOuterClass$ClientInfo();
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
