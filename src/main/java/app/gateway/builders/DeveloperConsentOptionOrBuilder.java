/*
 * Empty interface that DeveloperConsentOptionBuilder implements. It adds nothing to
 * MessageLiteOrBuilder.
 */
package app.gateway.builders;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DeveloperConsentOptionOrBuilder extends
        MessageLiteOrBuilder {
}
