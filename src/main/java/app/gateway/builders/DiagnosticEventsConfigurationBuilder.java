/*
 * Builds a diagnostic-events configuration from fixed values. Each of its four setters takes no
 * argument and writes a constant: it sets Enabled to true, the batch interval to 30000, the batch
 * size to 10 and TtmEnabled to false.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$DiagnosticEventsConfiguration;

public final class DiagnosticEventsConfigurationBuilder extends
        GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
    public DiagnosticEventsConfigurationBuilder() {
        super(NativeConfigurationOuterClass$DiagnosticEventsConfiguration.DEFAULT_INSTANCE);
    }

    public final void setEnabled2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$DiagnosticEventsConfiguration) instance).setEnabled(true);
    }

    public final void setMaxBatchIntervalMs2() {
        // 30000 is also the load timeout in AdOperationsConfigurationBuilder. Both are separate
        // constants, so changing one leaves the other as it is.
        copyOnWrite();
        ((NativeConfigurationOuterClass$DiagnosticEventsConfiguration) instance).setMaxBatchIntervalMs(30000);
    }

    public final void setMaxBatchSize2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$DiagnosticEventsConfiguration) instance).setMaxBatchSize(10);
    }

    public final void setTtmEnabled2() {
        // The batch size is a literal, so a different size means editing this line.
        copyOnWrite();
        ((NativeConfigurationOuterClass$DiagnosticEventsConfiguration) instance).setTtmEnabled(false);
    }
}
