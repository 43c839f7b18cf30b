/*
 * Tells protobuf whether a wire number names a known ConsentType: any number for which
 * ConsentType.forNumber returns null is out of range.
 */
package app.gateway.builders;

import com.google.protobuf.Internal;

public final class ConsentTypeVerifier implements Internal.EnumVerifier {
    public static final ConsentTypeVerifier INSTANCE = new ConsentTypeVerifier();

    @Override
    public final boolean isInRange(int number) {
        return ConsentType.forNumber(number) != null;
    }
}
