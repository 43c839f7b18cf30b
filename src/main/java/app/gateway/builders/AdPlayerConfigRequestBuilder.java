/*
 * Builds an AdPlayerConfigRequest protobuf lite message from its DEFAULT_INSTANCE through three
 * setters: the configuration token, the impression opportunity id and the placement id. Each
 * setter calls copyOnWrite before writing to this.instance, so messages that were already built
 * are not altered.
 */
package app.gateway.builders;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.AdPlayerConfigRequestOuterClass$AdPlayerConfigRequest;

public final class AdPlayerConfigRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AdPlayerConfigRequestBuilder() {
        super(AdPlayerConfigRequestOuterClass$AdPlayerConfigRequest.DEFAULT_INSTANCE);
    }

    public final void setConfigurationToken2(ByteString byteString) {
        copyOnWrite();
        ((AdPlayerConfigRequestOuterClass$AdPlayerConfigRequest) this.instance).setConfigurationToken(byteString);
    }

    public final void setImpressionOpportunityId5(ByteString byteString) {
        copyOnWrite();
        ((AdPlayerConfigRequestOuterClass$AdPlayerConfigRequest) this.instance).setImpressionOpportunityId(byteString);
    }

    /**
     * The placement id is passed as a String, while the other two fields take ByteString.
     */
    public final void setPlacementId3(String str) {
        copyOnWrite();
        ((AdPlayerConfigRequestOuterClass$AdPlayerConfigRequest) this.instance).setPlacementId(str);
    }
}
