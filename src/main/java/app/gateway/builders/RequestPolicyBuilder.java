/*
 * Builds a RequestPolicy message that bundles a RequestRetryPolicy and a RequestTimeoutPolicy,
 * each set as a whole sub-message. RetryPolicyBuilder and RequestTimeoutPolicyBuilder build those
 * two types. Each setter calls copyOnWrite before writing, so a policy that was already built
 * stays unchanged.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$RequestPolicy;
import gateway.v1.NativeConfigurationOuterClass$RequestRetryPolicy;
import gateway.v1.NativeConfigurationOuterClass$RequestTimeoutPolicy;

public final class RequestPolicyBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RequestPolicyBuilder() {
        super(NativeConfigurationOuterClass$RequestPolicy.DEFAULT_INSTANCE);
    }

    /**
     * Assigns the given retry policy as a whole instead of merging it field by field with one set
     * earlier.
     */
    public final void setRetryPolicy2(NativeConfigurationOuterClass$RequestRetryPolicy policy) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestPolicy) this.instance).setRetryPolicy(policy);
    }

    public final void setTimeoutPolicy2(NativeConfigurationOuterClass$RequestTimeoutPolicy policy) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestPolicy) this.instance).setTimeoutPolicy(policy);
    }
}
