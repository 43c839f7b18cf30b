/*
 * Resolves a number to its OperativeEventType constant by calling OperativeEventType.forNumber,
 * which gives null for unknown numbers.
 */
package app.gateway.builders;

import com.google.protobuf.Internal;

public final class OperativeEventTypeLiteMap implements Internal.EnumLiteMap {
    @Override // com.google.protobuf.Internal.EnumLiteMap
    public final Internal.EnumLite findValueByNumber(int i) {
        return OperativeEventType.forNumber(i);
    }
}
