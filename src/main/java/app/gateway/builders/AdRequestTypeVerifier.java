/*
 * Tells protobuf whether a wire number is a known AdRequestType: any number for which forNumber
 * returns null counts as out of range.
 */
package app.gateway.builders;

import com.google.protobuf.Internal;

public final class AdRequestTypeVerifier implements Internal.EnumVerifier {
    public static final AdRequestTypeVerifier INSTANCE = new AdRequestTypeVerifier();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int i) {
        return AdRequestType.forNumber(i) != null;
    }
}
