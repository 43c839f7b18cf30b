/*
 * Lets protobuf check an int against OperativeEventType: isInRange is true only when
 * OperativeEventType.forNumber finds a constant for it.
 */
package app.gateway.builders;

import com.google.protobuf.Internal;

public final class OperativeEventTypeVerifier implements Internal.EnumVerifier {
    public static final OperativeEventTypeVerifier INSTANCE = new OperativeEventTypeVerifier();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int i) {
        return OperativeEventType.forNumber(i) != null;
    }
}
