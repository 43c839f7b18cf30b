/*
 * Reports whether an int names a known ErrorType: isInRange is true exactly when
 * ErrorType.forNumber returns non-null.
 */
package app.gateway.builders;

import com.google.protobuf.Internal;

public final class ErrorTypeVerifier implements Internal.EnumVerifier {
    public static final ErrorTypeVerifier INSTANCE = new ErrorTypeVerifier();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int i) {
        return ErrorType.forNumber(i) != null;
    }
}
