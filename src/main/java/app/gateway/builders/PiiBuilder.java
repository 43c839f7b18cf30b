/*
 * Builds a Pii message from its DEFAULT_INSTANCE, setting the advertising id and the open
 * advertising tracking id as raw ByteString values. Each setter calls copyOnWrite first, so a
 * message that was already built is not modified.
 */
package app.gateway.builders;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.PiiOuterClass$Pii;

public final class PiiBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PiiBuilder() {
        super(PiiOuterClass$Pii.DEFAULT_INSTANCE);
    }

    public final void setAdvertisingId2(ByteString byteString) {
        copyOnWrite();
        ((PiiOuterClass$Pii) this.instance).setAdvertisingId(byteString);
    }

    public final void setOpenAdvertisingTrackingId2(ByteString byteString) {
        copyOnWrite();
        ((PiiOuterClass$Pii) this.instance).setOpenAdvertisingTrackingId(byteString);
    }
}
