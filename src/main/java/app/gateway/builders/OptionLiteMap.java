/*
 * Looks up the Option constant for a number with Option.forNumber; an unknown number gives null.
 */
package app.gateway.builders;

import com.google.protobuf.Internal;

public final class OptionLiteMap implements Internal.EnumLiteMap {
    @Override // com.google.protobuf.Internal.EnumLiteMap
    public final Internal.EnumLite findValueByNumber(int i) {
        return Option.forNumber(i);
    }
}
