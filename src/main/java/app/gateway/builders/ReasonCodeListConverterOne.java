package app.gateway.builders;

import com.google.protobuf.Internal;

// Maps a raw number to a ReasonCode, falling back to UNRECOGNIZED
public final class ReasonCodeListConverterOne implements Internal.ListAdapter.Converter {
    @Override
    public final Object convert(Object from) {
        // from must be an Integer. Any other type throws ClassCastException.
        ReasonCode reasonCode = ReasonCode.forNumber((Integer) from);
        return reasonCode == null ? ReasonCode.UNRECOGNIZED : reasonCode;
    }
}
