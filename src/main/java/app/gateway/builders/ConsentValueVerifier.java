/*
 * Tells protobuf whether a wire number names a known ConsentValue: a null result from
 * ConsentValue.forNumber means the number is out of range.
 */
package app.gateway.builders;

import com.google.protobuf.Internal;

public final class ConsentValueVerifier implements Internal.EnumVerifier {
    public static final ConsentValueVerifier INSTANCE = new ConsentValueVerifier();

    @Override
    public final boolean isInRange(int number) {
        return ConsentValue.forNumber(number) != null;
    }
}
