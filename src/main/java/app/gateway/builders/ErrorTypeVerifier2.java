/*
 * Reports a wire number as in range exactly when ErrorType.forNumber finds a constant for it, that
 * is, returns non-null.
 */
package app.gateway.builders;

import com.google.protobuf.Internal;

public final class ErrorTypeVerifier2 implements Internal.EnumVerifier {
    public static final ErrorTypeVerifier2 INSTANCE = new ErrorTypeVerifier2();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int i) {
        return ErrorType.forNumber(i) != null;
    }
}
