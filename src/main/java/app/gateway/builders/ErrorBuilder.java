/*
 * Builds an ErrorOuterClass$Error whose only setter fills in a fixed text reporting that a
 * response from the gateway service could not be parsed.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.ErrorOuterClass$Error;

public final class ErrorBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setParseFailureText() {
        copyOnWrite();
        ((ErrorOuterClass$Error) this.instance).setErrorText("ERROR: Could not parse response from gateway service");
    }

    public ErrorBuilder() {
        super(ErrorOuterClass$Error.DEFAULT_INSTANCE);
    }
}
