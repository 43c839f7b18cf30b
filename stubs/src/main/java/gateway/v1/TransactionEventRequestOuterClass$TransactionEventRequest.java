// Stand-in for the Unity Ads SDK's generated protobuf-lite message gateway.v1.TransactionEventRequestOuterClass.TransactionEventRequest (the SDK
// is not served), named as its callers in app/gateway/builders name it. It holds the fields those
// callers set and read as plain Java fields; it declares no wire fields to protobuf-lite (an empty
// message schema), so builders can create, fill and build it, but it serializes to no bytes and a
// builder's copy made after build() starts empty.
package gateway.v1;

import app.gateway.builders.AppStore;
import com.google.protobuf.GeneratedMessageLite;

public final class TransactionEventRequestOuterClass$TransactionEventRequest extends GeneratedMessageLite {
    public static final TransactionEventRequestOuterClass$TransactionEventRequest DEFAULT_INSTANCE = new TransactionEventRequestOuterClass$TransactionEventRequest();

    static {
        GeneratedMessageLite.registerDefaultInstance(TransactionEventRequestOuterClass$TransactionEventRequest.class, DEFAULT_INSTANCE);
    }

    private java.util.List transactionData_ = new java.util.ArrayList();
    private AppStore appStore_;
    private DynamicDeviceInfoOuterClass$DynamicDeviceInfo dynamicDeviceInfo_;
    private StaticDeviceInfoOuterClass$StaticDeviceInfo staticDeviceInfo_;

    public void addAllTransactionData(Iterable values) {
        for (Object value : values) {
            this.transactionData_.add(value);
        }
    }

    public java.util.List getTransactionDataList() {
        return this.transactionData_;
    }

    public void setAppStore(AppStore value) {
        this.appStore_ = value;
    }

    public void setDynamicDeviceInfo(DynamicDeviceInfoOuterClass$DynamicDeviceInfo value) {
        this.dynamicDeviceInfo_ = value;
    }

    public void setStaticDeviceInfo(StaticDeviceInfoOuterClass$StaticDeviceInfo value) {
        this.staticDeviceInfo_ = value;
    }

    public static TransactionEventRequestOuterClass$TransactionEventRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TransactionEventRequestOuterClass$TransactionEventRequest();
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
