/*
 * Turns a boxed Integer into a TagType for a list adapter. For a number that TagType.forNumber
 * does not know, it returns TagType.UNRECOGNIZED instead of null.
 */
package app.gateway.builders;

import com.google.protobuf.Internal;

public final class TagTypeConverter implements Internal.ListAdapter.Converter {
    @Override // com.google.protobuf.Internal.ListAdapter.Converter
    public final Object convert(Object obj) {
        TagType forNumber = TagType.forNumber(((Integer) obj).intValue());
        return forNumber == null ? TagType.UNRECOGNIZED : forNumber;
    }
}
