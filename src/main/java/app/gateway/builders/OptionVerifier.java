/*
 * Reports to protobuf whether an int is a known Option number, which is true exactly when
 * Option.forNumber returns non-null.
 */
package app.gateway.builders;

import com.google.protobuf.Internal;

public final class OptionVerifier implements Internal.EnumVerifier {
    public static final OptionVerifier INSTANCE = new OptionVerifier();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int i) {
        return Option.forNumber(i) != null;
    }
}
