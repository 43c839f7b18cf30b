/*
 * Maps a raw wire number to its Platform constant through Platform.forNumber, for protobuf's enum
 * decoding.
 */
package app.gateway.builders;

import com.google.protobuf.Internal;

public final class PlatformInternalMap implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int number) {
        return Platform.forNumber(number);
    }
}
