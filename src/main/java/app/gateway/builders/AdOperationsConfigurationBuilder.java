/*
 * Builds an ad-operations configuration message and fills its three timeout fields with fixed
 * values. Each setter takes no argument, so callers choose which fields to set but not what values
 * they hold.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$AdOperationsConfiguration;

public final class AdOperationsConfigurationBuilder extends
        GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
    public AdOperationsConfigurationBuilder() {
        super(NativeConfigurationOuterClass$AdOperationsConfiguration.DEFAULT_INSTANCE);
    }

    public final void setGetTokenTimeoutMs2() {
        // copyOnWrite runs before every write, so a message already returned by build() keeps its
        // old values.
        copyOnWrite();
        ((NativeConfigurationOuterClass$AdOperationsConfiguration) instance).setGetTokenTimeoutMs(5000);
    }

    public final void setLoadTimeoutMs2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$AdOperationsConfiguration) instance).setLoadTimeoutMs(30000);
    }

    public final void setShowTimeoutMs2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$AdOperationsConfiguration) instance).setShowTimeoutMs(10000);
    }
}
