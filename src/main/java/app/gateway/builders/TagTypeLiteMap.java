/*
 * Maps a number to its TagType via TagType.forNumber, giving null where no constant matches.
 */
package app.gateway.builders;

import com.google.protobuf.Internal;

public final class TagTypeLiteMap implements Internal.EnumLiteMap {
    @Override // com.google.protobuf.Internal.EnumLiteMap
    public final Internal.EnumLite findValueByNumber(int i) {
        return TagType.forNumber(i);
    }
}
