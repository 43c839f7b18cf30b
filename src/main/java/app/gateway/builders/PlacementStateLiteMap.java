/*
 * Lets protobuf map a wire number to an enum constant, using AppStore.forNumber for the lookup.
 */
package app.gateway.builders;

import com.google.protobuf.Internal;

public final class PlacementStateLiteMap implements Internal.EnumLiteMap {
    @Override // com.google.protobuf.Internal.EnumLiteMap
    public final Internal.EnumLite findValueByNumber(int i) {
        return AppStore.forNumber(i);
    }
}
