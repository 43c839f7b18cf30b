/*
 * Builds a developer-consent message whose only exposed content is a repeated list of options.
 * Options are appended in bulk and read back as a read-only view.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.DeveloperConsentOuterClass$DeveloperConsent;

import java.util.Collections;
import java.util.List;

public final class DeveloperConsentBuilder extends
        GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
    public DeveloperConsentBuilder() {
        super(DeveloperConsentOuterClass$DeveloperConsent.DEFAULT_INSTANCE);
    }

    public final void addAllOptions2(Iterable values) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsent) instance).addAllOptions(values);
    }

    /**
     * The list is wrapped as unmodifiable, so callers cannot add or remove options through it and
     * must use addAllOptions2, which runs copyOnWrite first.
     */
    public final List getOptionsList() {
        return Collections.unmodifiableList(((DeveloperConsentOuterClass$DeveloperConsent) instance).getOptionsList());
    }
}
