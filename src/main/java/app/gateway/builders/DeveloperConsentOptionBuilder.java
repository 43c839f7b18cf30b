/*
 * Builds one developer-consent option from a ConsentType, a custom type name and a ConsentValue.
 * Each value is written after copyOnWrite, so messages already built stay unchanged, and the type
 * can be read back.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;

import gateway.v1.DeveloperConsentOuterClass$DeveloperConsentOption;

/**
 * Implements the empty DeveloperConsentOptionOrBuilder interface instead of MessageLiteOrBuilder
 * directly.
 */
public final class DeveloperConsentOptionBuilder extends
        GeneratedMessageLite.Builder implements
        DeveloperConsentOptionOrBuilder {
    public DeveloperConsentOptionBuilder() {
        super(DeveloperConsentOuterClass$DeveloperConsentOption.DEFAULT_INSTANCE);
    }

    /**
     * Reads the type from the current instance without a copy, since nothing is modified.
     */
    public final ConsentType getType2() {
        return ((DeveloperConsentOuterClass$DeveloperConsentOption) instance).getType();
    }

    public final void setCustomType2(String customType) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsentOption) instance).setCustomType(customType);
    }

    public final void setType2(ConsentType type) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsentOption) instance).setType(type);
    }

    public final void setValue2(ConsentValue value) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsentOption) instance).setValue(value);
    }
}
