/*
 * Empty interface implemented by TransactionDataBuilder. It adds nothing to MessageLiteOrBuilder.
 */
package app.gateway.builders;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TransactionDataOrBuilder extends
        MessageLiteOrBuilder {
}
