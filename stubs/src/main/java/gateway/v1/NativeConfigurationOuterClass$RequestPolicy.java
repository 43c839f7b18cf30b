// Stand-in for the Unity Ads SDK's generated protobuf-lite message gateway.v1.NativeConfigurationOuterClass.RequestPolicy (the SDK
// is not served), named as its callers in app/gateway/builders name it. It holds the fields those
// callers set and read as plain Java fields; it declares no wire fields to protobuf-lite (an empty
// message schema), so builders can create, fill and build it, but it serializes to no bytes and a
// builder's copy made after build() starts empty.
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class NativeConfigurationOuterClass$RequestPolicy extends GeneratedMessageLite {
    public static final NativeConfigurationOuterClass$RequestPolicy DEFAULT_INSTANCE = new NativeConfigurationOuterClass$RequestPolicy();

    static {
        GeneratedMessageLite.registerDefaultInstance(NativeConfigurationOuterClass$RequestPolicy.class, DEFAULT_INSTANCE);
    }

    private NativeConfigurationOuterClass$RequestRetryPolicy retryPolicy_;
    private NativeConfigurationOuterClass$RequestTimeoutPolicy timeoutPolicy_;

    public void setRetryPolicy(NativeConfigurationOuterClass$RequestRetryPolicy value) {
        this.retryPolicy_ = value;
    }

    public void setTimeoutPolicy(NativeConfigurationOuterClass$RequestTimeoutPolicy value) {
        this.timeoutPolicy_ = value;
    }

    public static NativeConfigurationOuterClass$RequestPolicy getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NativeConfigurationOuterClass$RequestPolicy();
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
