/*
 * Sets the width and height ints of an AdRequestOuterClass$BannerSize, starting from its default
 * instance; each setter calls copyOnWrite before writing, and the built message is the type
 * AdRequestBuilder.setBannerSize2 accepts.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.AdRequestOuterClass$BannerSize;

public final class BannerSizeBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setHeight2(int value) {
        copyOnWrite();
        ((AdRequestOuterClass$BannerSize) this.instance).setHeight(value);
    }

    public final void setWidth2(int value) {
        copyOnWrite();
        ((AdRequestOuterClass$BannerSize) this.instance).setWidth(value);
    }

    public BannerSizeBuilder() {
        super(AdRequestOuterClass$BannerSize.DEFAULT_INSTANCE);
    }
}
