/*
 * Accepts an int only when ReasonCode.forNumber maps it to a constant, and isInRange reports that
 * result to protobuf.
 */
package app.gateway.builders;

import com.google.protobuf.Internal;

public final class EventTypeVerifier implements Internal.EnumVerifier {
    public static final EventTypeVerifier INSTANCE = new EventTypeVerifier();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int i) {
        return ReasonCode.forNumber(i) != null;
    }
}
