/*
 * Assembles a transaction event request from a list of transaction-data records, an app store, and
 * static and dynamic device-info messages. Records are appended in bulk through
 * addAllTransactionData2 and read back as an unmodifiable view. Every write runs copyOnWrite
 * first, so messages already built stay unchanged.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.DynamicDeviceInfoOuterClass$DynamicDeviceInfo;
import gateway.v1.StaticDeviceInfoOuterClass$StaticDeviceInfo;
import gateway.v1.TransactionEventRequestOuterClass$TransactionEventRequest;

import java.util.Collections;
import java.util.List;

public final class TransactionEventRequestBuilder extends
        GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
    public TransactionEventRequestBuilder() {
        super(TransactionEventRequestOuterClass$TransactionEventRequest.DEFAULT_INSTANCE);
    }

    public final void addAllTransactionData2(Iterable values) {
        // As with protobuf repeated fields, the records are added after any existing ones, so two
        // calls leave both batches in the list.
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionEventRequest) instance).addAllTransactionData(values);
    }

    public final List getTransactionDataList2() {
        // The wrapper blocks add and remove, so new records must go through
        // addAllTransactionData2.
        return Collections.unmodifiableList(((TransactionEventRequestOuterClass$TransactionEventRequest) instance)
                .getTransactionDataList());
    }

    public final void setAppStore2(AppStore appStore) {
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionEventRequest) instance).setAppStore(appStore);
    }

    public final void setDynamicDeviceInfo2(DynamicDeviceInfoOuterClass$DynamicDeviceInfo dynamicDeviceInfo) {
        // Takes a built message, so later edits to its builder do not reach this request.
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionEventRequest) instance).setDynamicDeviceInfo(dynamicDeviceInfo);
    }

    public final void setStaticDeviceInfo2(StaticDeviceInfoOuterClass$StaticDeviceInfo staticDeviceInfo) {
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionEventRequest) instance).setStaticDeviceInfo(staticDeviceInfo);
    }
}
