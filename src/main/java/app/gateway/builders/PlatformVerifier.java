/*
 * Tells protobuf whether a wire number is a known Platform: a null result from Platform.forNumber
 * means out of range.
 */
package app.gateway.builders;

import com.google.protobuf.Internal;

public final class PlatformVerifier implements Internal.EnumVerifier {
    public static final PlatformVerifier INSTANCE = new PlatformVerifier();

    @Override
    public final boolean isInRange(int number) {
        return Platform.forNumber(number) != null;
    }
}
