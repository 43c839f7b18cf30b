/*
 * Lets protobuf turn a wire number into an ErrorType constant through ErrorType.forNumber.
 */
package app.gateway.builders;

import com.google.protobuf.Internal;

public final class ErrorTypeLiteMap2 implements Internal.EnumLiteMap {
    @Override // com.google.protobuf.Internal.EnumLiteMap
    public final Internal.EnumLite findValueByNumber(int i) {
        return ErrorType.forNumber(i);
    }
}
