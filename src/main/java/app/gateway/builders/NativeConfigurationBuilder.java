/*
 * Assembles the native configuration from nested messages: ad-operation timeouts, diagnostic-event
 * settings, and four request policies for init, ad, operative-event and other requests. Each
 * setter takes an already built message, runs copyOnWrite and stores it. The nested builders must
 * therefore be built first, and later changes to them are not seen here.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$AdOperationsConfiguration;
import gateway.v1.NativeConfigurationOuterClass$DiagnosticEventsConfiguration;
import gateway.v1.NativeConfigurationOuterClass$NativeConfiguration;
import gateway.v1.NativeConfigurationOuterClass$RequestPolicy;

public final class NativeConfigurationBuilder extends
        GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
    public NativeConfigurationBuilder() {
        super(NativeConfigurationOuterClass$NativeConfiguration.DEFAULT_INSTANCE);
    }

    /**
     * AdOperationsConfigurationBuilder builds this message type, with fixed timeout constants.
     */
    public final void setAdOperations2(NativeConfigurationOuterClass$AdOperationsConfiguration adOperations) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) instance).setAdOperations(adOperations);
    }

    public final void setAdPolicy2(NativeConfigurationOuterClass$RequestPolicy adPolicy) {
        // The four policy setters share the RequestPolicy type, so one message may be passed to
        // several of them and each field then holds it.
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) instance).setAdPolicy(adPolicy);
    }

    public final void setDiagnosticEvents2(NativeConfigurationOuterClass$DiagnosticEventsConfiguration diagnosticEvents) {
        // DiagnosticEventsConfigurationBuilder builds this message type from constants.
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) instance).setDiagnosticEvents(diagnosticEvents);
    }

    public final void setInitPolicy2(NativeConfigurationOuterClass$RequestPolicy initPolicy) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) instance).setInitPolicy(initPolicy);
    }

    public final void setOperativeEventPolicy2(NativeConfigurationOuterClass$RequestPolicy operativeEventPolicy) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) instance).setOperativeEventPolicy(operativeEventPolicy);
    }

    public final void setOtherPolicy2(NativeConfigurationOuterClass$RequestPolicy otherPolicy) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) instance).setOtherPolicy(otherPolicy);
    }
}
