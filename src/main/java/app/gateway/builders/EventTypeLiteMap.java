/*
 * Maps a number to a ReasonCode constant via ReasonCode.forNumber; a number without a constant
 * gives null.
 */
package app.gateway.builders;

import com.google.protobuf.Internal;

public final class EventTypeLiteMap implements Internal.EnumLiteMap {
    @Override // com.google.protobuf.Internal.EnumLiteMap
    public final Internal.EnumLite findValueByNumber(int i) {
        return ReasonCode.forNumber(i);
    }
}
