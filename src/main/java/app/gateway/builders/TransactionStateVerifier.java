/*
 * Tells protobuf whether a wire number is a known TransactionState: the number is in range only
 * when TransactionState.forNumber returns a non-null value.
 */
package app.gateway.builders;

import com.google.protobuf.Internal;

public final class TransactionStateVerifier implements Internal.EnumVerifier {
    public static final TransactionStateVerifier INSTANCE = new TransactionStateVerifier();

    @Override
    public final boolean isInRange(int number) {
        return TransactionState.forNumber(number) != null;
    }
}
