/*
 * Holds one shared MapEntryLite that describes a map entry whose key and value are both protobuf
 * strings with empty defaults.
 */
package app.gateway.builders;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringStringMapEntries {
    public static final MapEntryLite STRING_STRING_ENTRY;

    static {
        WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
        STRING_STRING_ENTRY = MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
    }
}
