/*
 * Holds one shared MapEntryLite for entries with a string key and a uint32 value that defaults to
 * 0.
 */
package app.gateway.builders;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringUint32MapEntries {
    public static final MapEntryLite STRING_UINT32_ENTRY = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.UINT32, 0);
}
