/*
 * Maps a wire number to its ErrorType constant through ErrorType.forNumber, yielding null for
 * numbers it does not know.
 */
package app.gateway.builders;

import com.google.protobuf.Internal;

public final class ErrorTypeLiteMap implements Internal.EnumLiteMap {
    @Override // com.google.protobuf.Internal.EnumLiteMap
    public final Internal.EnumLite findValueByNumber(int i) {
        return ErrorType.forNumber(i);
    }
}
