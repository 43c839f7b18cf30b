/*
 * Lets protobuf look up an AdRequestType constant by its wire number, returning whatever
 * AdRequestType.forNumber gives.
 */
package app.gateway.builders;

import com.google.protobuf.Internal;

public final class AdRequestTypeLiteMap implements Internal.EnumLiteMap {
    @Override // com.google.protobuf.Internal.EnumLiteMap
    public final Internal.EnumLite findValueByNumber(int i) {
        return AdRequestType.forNumber(i);
    }
}
