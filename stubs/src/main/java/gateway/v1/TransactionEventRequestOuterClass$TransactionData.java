// Stand-in for the Unity Ads SDK's generated protobuf-lite message gateway.v1.TransactionEventRequestOuterClass.TransactionData (the SDK
// is not served), named as its callers in app/gateway/builders name it. It holds the fields those
// callers set and read as plain Java fields; it declares no wire fields to protobuf-lite (an empty
// message schema), so builders can create, fill and build it, but it serializes to no bytes and a
// builder's copy made after build() starts empty.
package gateway.v1;

import app.gateway.builders.TransactionState;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

public final class TransactionEventRequestOuterClass$TransactionData extends GeneratedMessageLite {
    public static final TransactionEventRequestOuterClass$TransactionData DEFAULT_INSTANCE = new TransactionEventRequestOuterClass$TransactionData();

    static {
        GeneratedMessageLite.registerDefaultInstance(TransactionEventRequestOuterClass$TransactionData.class, DEFAULT_INSTANCE);
    }

    private ByteString eventId_ = ByteString.EMPTY;
    private String product_ = "";
    private String productId_ = "";
    private Timestamp timestamp_;
    private String transaction_ = "";
    private String transactionId_ = "";
    private TransactionState transactionState_;

    public void setEventId(ByteString value) {
        this.eventId_ = value;
    }

    public void setProduct(String value) {
        this.product_ = value;
    }

    public void setProductId(String value) {
        this.productId_ = value;
    }

    public void setTimestamp(Timestamp value) {
        this.timestamp_ = value;
    }

    public void setTransaction(String value) {
        this.transaction_ = value;
    }

    public void setTransactionId(String value) {
        this.transactionId_ = value;
    }

    public void setTransactionState(TransactionState value) {
        this.transactionState_ = value;
    }

    public static TransactionEventRequestOuterClass$TransactionData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TransactionEventRequestOuterClass$TransactionData();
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
