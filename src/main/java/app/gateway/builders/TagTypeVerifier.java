/*
 * Tells protobuf whether an int is a known TagType number: isInRange is true only when
 * TagType.forNumber returns non-null.
 */
package app.gateway.builders;

import com.google.protobuf.Internal;

public final class TagTypeVerifier implements Internal.EnumVerifier {
    public static final TagTypeVerifier INSTANCE = new TagTypeVerifier();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int i) {
        return TagType.forNumber(i) != null;
    }
}
