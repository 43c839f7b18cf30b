/*
 * Builds a PrivacyUpdateRequest message that holds ByteString content and an int version, starting
 * from its DEFAULT_INSTANCE. Both setters call copyOnWrite before writing, so already built
 * messages are left as they were.
 */
package app.gateway.builders;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.PrivacyUpdateRequestOuterClass$PrivacyUpdateRequest;

public final class PrivacyUpdateRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PrivacyUpdateRequestBuilder() {
        super(PrivacyUpdateRequestOuterClass$PrivacyUpdateRequest.DEFAULT_INSTANCE);
    }

    public final void setContent2(ByteString byteString) {
        copyOnWrite();
        ((PrivacyUpdateRequestOuterClass$PrivacyUpdateRequest) this.instance).setContent(byteString);
    }

    /**
     * Stores i as given; no range check is made here.
     */
    public final void setVersion2(int i) {
        copyOnWrite();
        ((PrivacyUpdateRequestOuterClass$PrivacyUpdateRequest) this.instance).setVersion(i);
    }
}
