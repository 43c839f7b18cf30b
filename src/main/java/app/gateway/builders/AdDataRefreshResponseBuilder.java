/*
 * Builder for an AdDataRefreshResponse message that starts from its DEFAULT_INSTANCE and adds no
 * setters beyond those of the generated lite Builder base class.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.AdDataRefreshResponseOuterClass$AdDataRefreshResponse;

public final class AdDataRefreshResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AdDataRefreshResponseBuilder() {
        super(AdDataRefreshResponseOuterClass$AdDataRefreshResponse.DEFAULT_INSTANCE);
    }
}
