// Stand-in for the Unity Ads SDK's generated protobuf-lite message gateway.v1.NativeConfigurationOuterClass.RequestRetryPolicy (the SDK
// is not served), named as its callers in app/gateway/builders name it. It holds the fields those
// callers set and read as plain Java fields; it declares no wire fields to protobuf-lite (an empty
// message schema), so builders can create, fill and build it, but it serializes to no bytes and a
// builder's copy made after build() starts empty.
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class NativeConfigurationOuterClass$RequestRetryPolicy extends GeneratedMessageLite {
    public static final NativeConfigurationOuterClass$RequestRetryPolicy DEFAULT_INSTANCE = new NativeConfigurationOuterClass$RequestRetryPolicy();

    static {
        GeneratedMessageLite.registerDefaultInstance(NativeConfigurationOuterClass$RequestRetryPolicy.class, DEFAULT_INSTANCE);
    }

    private int maxDuration_;
    private float retryJitterPct_;
    private int retryMaxInterval_;
    private float retryScalingFactor_;
    private int retryWaitBase_;
    private boolean shouldStoreLocally_;

    public void setMaxDuration(int value) {
        this.maxDuration_ = value;
    }

    public void setRetryJitterPct(float value) {
        this.retryJitterPct_ = value;
    }

    public void setRetryMaxInterval(int value) {
        this.retryMaxInterval_ = value;
    }

    public void setRetryScalingFactor(float value) {
        this.retryScalingFactor_ = value;
    }

    public void setRetryWaitBase(int value) {
        this.retryWaitBase_ = value;
    }

    public void setShouldStoreLocally(boolean value) {
        this.shouldStoreLocally_ = value;
    }

    public static NativeConfigurationOuterClass$RequestRetryPolicy getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NativeConfigurationOuterClass$RequestRetryPolicy();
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
