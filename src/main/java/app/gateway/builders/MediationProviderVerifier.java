/*
 * Tells protobuf whether a wire number is a known MediationProvider: the number is in range only
 * when MediationProvider.forNumber returns a non-null value.
 */
package app.gateway.builders;

import com.google.protobuf.Internal;

public final class MediationProviderVerifier implements Internal.EnumVerifier {
    public static final MediationProviderVerifier INSTANCE = new MediationProviderVerifier();

    @Override
    public final boolean isInRange(int number) {
        return MediationProvider.forNumber(number) != null;
    }
}
