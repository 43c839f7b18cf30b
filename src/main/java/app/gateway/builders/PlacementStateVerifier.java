/*
 * Counts a wire number as in range only when AppStore.forNumber returns a constant for it rather
 * than null.
 */
package app.gateway.builders;

import com.google.protobuf.Internal;

public final class PlacementStateVerifier implements Internal.EnumVerifier {
    public static final PlacementStateVerifier INSTANCE = new PlacementStateVerifier();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int i) {
        return AppStore.forNumber(i) != null;
    }
}
