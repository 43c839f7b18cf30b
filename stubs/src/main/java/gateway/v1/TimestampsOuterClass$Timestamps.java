// Stand-in for the Unity Ads SDK's generated protobuf-lite message gateway.v1.TimestampsOuterClass.Timestamps (the SDK
// is not served), named as its callers in app/gateway/builders name it. It holds the fields those
// callers set and read as plain Java fields; it declares no wire fields to protobuf-lite (an empty
// message schema), so builders can create, fill and build it, but it serializes to no bytes and a
// builder's copy made after build() starts empty.
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

public final class TimestampsOuterClass$Timestamps extends GeneratedMessageLite {
    public static final TimestampsOuterClass$Timestamps DEFAULT_INSTANCE = new TimestampsOuterClass$Timestamps();

    static {
        GeneratedMessageLite.registerDefaultInstance(TimestampsOuterClass$Timestamps.class, DEFAULT_INSTANCE);
    }

    private long sessionTimestamp_;
    private Timestamp timestamp_;

    public void setSessionTimestamp(long value) {
        this.sessionTimestamp_ = value;
    }

    public void setTimestamp(Timestamp value) {
        this.timestamp_ = value;
    }

    public static TimestampsOuterClass$Timestamps getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TimestampsOuterClass$Timestamps();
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
