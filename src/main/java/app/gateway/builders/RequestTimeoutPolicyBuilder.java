/*
 * Builds a RequestTimeoutPolicy message with four timeouts: connect, overall, read and write. Each
 * can be set only to the fixed value 10000. The setters take no arguments and call copyOnWrite
 * first, so built messages stay unchanged; a timeout whose setter is never called keeps its
 * protobuf default.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$RequestTimeoutPolicy;

public final class RequestTimeoutPolicyBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RequestTimeoutPolicyBuilder() {
        super(NativeConfigurationOuterClass$RequestTimeoutPolicy.DEFAULT_INSTANCE);
    }

    /**
     * The value 10000 is hard-coded, so a caller cannot pass a different value through this
     * builder.
     */
    public final void setConnectTimeoutMs2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestTimeoutPolicy) this.instance).setConnectTimeoutMs(10000);
    }

    public final void setOverallTimeoutMs2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestTimeoutPolicy) this.instance).setOverallTimeoutMs(10000);
    }

    public final void setReadTimeoutMs2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestTimeoutPolicy) this.instance).setReadTimeoutMs(10000);
    }

    public final void setWriteTimeoutMs2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestTimeoutPolicy) this.instance).setWriteTimeoutMs(10000);
    }
}
