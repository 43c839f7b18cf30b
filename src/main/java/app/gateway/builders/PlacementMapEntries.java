package app.gateway.builders;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

import gateway.v1.InitializationResponseOuterClass$Placement;

/**
 * Holds only the map entry prototype, with keys defaulting to the empty string. The class is
 * abstract, so it cannot be instantiated.
 */
public abstract class PlacementMapEntries {
    // Default entry for a map from string keys to placements
    public static final MapEntryLite DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "",
            WireFormat.FieldType.MESSAGE, InitializationResponseOuterClass$Placement.getDefaultInstance());
}
