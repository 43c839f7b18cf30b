// Stand-in for the Unity Ads SDK's generated protobuf-lite message gateway.v1.OperativeEventRequestOuterClass.OperativeEventErrorData (the SDK
// is not served), named as its callers in app/gateway/builders name it. It holds the fields those
// callers set and read as plain Java fields; it declares no wire fields to protobuf-lite (an empty
// message schema), so builders can create, fill and build it, but it serializes to no bytes and a
// builder's copy made after build() starts empty.
package gateway.v1;

import app.gateway.builders.ErrorType;
import com.google.protobuf.GeneratedMessageLite;

public final class OperativeEventRequestOuterClass$OperativeEventErrorData extends GeneratedMessageLite {
    public static final OperativeEventRequestOuterClass$OperativeEventErrorData DEFAULT_INSTANCE = new OperativeEventRequestOuterClass$OperativeEventErrorData();

    static {
        GeneratedMessageLite.registerDefaultInstance(OperativeEventRequestOuterClass$OperativeEventErrorData.class, DEFAULT_INSTANCE);
    }

    private ErrorType errorType_;
    private String message_ = "";

    public void setErrorType(ErrorType value) {
        this.errorType_ = value;
    }

    public void setMessage(String value) {
        this.message_ = value;
    }

    public static OperativeEventRequestOuterClass$OperativeEventErrorData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OperativeEventRequestOuterClass$OperativeEventErrorData();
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
