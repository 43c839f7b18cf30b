/*
 * Creates a builder for feature-flag messages that starts from the default instance. It has no
 * setters of its own, so its content comes only from inherited Builder methods such as mergeFrom.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$FeatureFlags;

public final class FeatureFlagsBuilder extends
        GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
    public FeatureFlagsBuilder() {
        super(NativeConfigurationOuterClass$FeatureFlags.DEFAULT_INSTANCE);
    }
}
