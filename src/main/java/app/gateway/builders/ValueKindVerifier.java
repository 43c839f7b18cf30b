/*
 * Tells protobuf whether a wire number is a known ValueKind: a null result from
 * ValueKind.forNumber means out of range.
 */
package app.gateway.builders;

import com.google.protobuf.Internal;

public final class ValueKindVerifier implements Internal.EnumVerifier {
    public static final ValueKindVerifier INSTANCE = new ValueKindVerifier();

    @Override
    public final boolean isInRange(int number) {
        return ValueKind.forNumber(number) != null;
    }
}
