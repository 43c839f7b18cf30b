// Stand-in for the Unity Ads SDK's generated protobuf-lite message gateway.v1.InitializationRequestOuterClass.InitializationDeviceInfo (the SDK
// is not served), named as its callers in app/gateway/builders name it. It holds the fields those
// callers set and read as plain Java fields; it declares no wire fields to protobuf-lite (an empty
// message schema), so builders can create, fill and build it, but it serializes to no bytes and a
// builder's copy made after build() starts empty.
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class InitializationRequestOuterClass$InitializationDeviceInfo extends GeneratedMessageLite {
    public static final InitializationRequestOuterClass$InitializationDeviceInfo DEFAULT_INSTANCE = new InitializationRequestOuterClass$InitializationDeviceInfo();

    static {
        GeneratedMessageLite.registerDefaultInstance(InitializationRequestOuterClass$InitializationDeviceInfo.class, DEFAULT_INSTANCE);
    }

    private String bundleId_ = "";
    private String deviceMake_ = "";
    private String deviceModel_ = "";
    private String osVersion_ = "";

    public void setBundleId(String value) {
        this.bundleId_ = value;
    }

    public void setDeviceMake(String value) {
        this.deviceMake_ = value;
    }

    public void setDeviceModel(String value) {
        this.deviceModel_ = value;
    }

    public void setOsVersion(String value) {
        this.osVersion_ = value;
    }

    public static InitializationRequestOuterClass$InitializationDeviceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new InitializationRequestOuterClass$InitializationDeviceInfo();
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
