/*
 * Builds one transaction-data record from event id bytes, product and product id, a timestamp, the
 * transaction and its id, and a TransactionState. Each setter forwards its value after
 * copyOnWrite, so records already built stay unchanged. The built records are what
 * TransactionEventRequestBuilder.addAllTransactionData2 collects.
 */
package app.gateway.builders;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

import gateway.v1.TransactionEventRequestOuterClass$TransactionData;

/**
 * Implements the empty TransactionDataOrBuilder interface instead of MessageLiteOrBuilder
 * directly.
 */
public final class TransactionDataBuilder extends
        GeneratedMessageLite.Builder
        implements TransactionDataOrBuilder {
    public TransactionDataBuilder() {
        super(TransactionEventRequestOuterClass$TransactionData.DEFAULT_INSTANCE);
    }

    public final void setEventId2(ByteString eventId) {
        // The event id is held as immutable bytes, so the caller cannot change it afterwards.
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionData) instance).setEventId(eventId);
    }

    public final void setProduct2(String product) {
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionData) instance).setProduct(product);
    }

    public final void setProductId2(String productId) {
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionData) instance).setProductId(productId);
    }

    public final void setTimestamp2(Timestamp timestamp) {
        // Takes a built protobuf Timestamp message, so later changes to that Timestamp's builder
        // do not reach this record.
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionData) instance).setTimestamp(timestamp);
    }

    public final void setTransaction2(String transaction) {
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionData) instance).setTransaction(transaction);
    }

    public final void setTransactionId2(String transactionId) {
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionData) instance).setTransactionId(transactionId);
    }

    public final void setTransactionState2(TransactionState transactionState) {
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionData) instance).setTransactionState(transactionState);
    }
}
