/*
 * Builds a RequestRetryPolicy message in which each setter takes no argument and writes one fixed
 * value. As a result, a policy with all six setters called always holds the same six values. Each
 * setter calls copyOnWrite first, so messages already built stay unchanged; a field whose setter
 * is never called keeps its protobuf default.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$RequestRetryPolicy;

public final class RetryPolicyBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RetryPolicyBuilder() {
        super(NativeConfigurationOuterClass$RequestRetryPolicy.DEFAULT_INSTANCE);
    }

    /**
     * The values written are: max duration 20000, jitter 0.1f, max interval 1000, scaling factor
     * 2.0f, wait base 500 and store locally false.
     */
    public final void setMaxDuration2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setMaxDuration(20000);
    }

    public final void setRetryJitterPct2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setRetryJitterPct(0.1f);
    }

    public final void setRetryMaxInterval2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setRetryMaxInterval(1000);
    }

    public final void setRetryScalingFactor2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setRetryScalingFactor(2.0f);
    }

    public final void setRetryWaitBase2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setRetryWaitBase(500);
    }

    public final void setShouldStoreLocally2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setShouldStoreLocally(false);
    }
}
