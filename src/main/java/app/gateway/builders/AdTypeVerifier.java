/*
 * Tells protobuf whether an int is a known EventKind number: isInRange is true only when
 * EventKind.forNumber returns non-null.
 */
package app.gateway.builders;

import com.google.protobuf.Internal;

public final class AdTypeVerifier implements Internal.EnumVerifier {
    public static final AdTypeVerifier INSTANCE = new AdTypeVerifier();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int i) {
        return EventKind.forNumber(i) != null;
    }
}
