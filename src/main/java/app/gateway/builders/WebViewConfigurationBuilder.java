/*
 * Creates a builder for web-view configuration messages from the default instance. It has no
 * setters of its own, so only inherited Builder methods such as mergeFrom fill it.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.WebviewConfiguration$WebViewConfiguration;

public final class WebViewConfigurationBuilder extends
        GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
    public WebViewConfigurationBuilder() {
        super(WebviewConfiguration$WebViewConfiguration.DEFAULT_INSTANCE);
    }
}
