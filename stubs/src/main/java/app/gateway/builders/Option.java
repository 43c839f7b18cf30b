// Stand-in for the Unity Ads SDK's generated protobuf-lite enum Option of its gateway.v1 protos (the SDK is
// not served), in the package where app/gateway/builders names it. Only the members those files call:
// the constants they name and the lookup by wire number.
package app.gateway.builders;

import com.google.protobuf.Internal;

public enum Option implements Internal.EnumLite {
    UNRECOGNIZED(-1);

    private final int value;

    Option(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }

    /** The constant with this wire number, or null when there is none. */
    public static Option forNumber(int value) {
        for (Option constant : values()) {
            if (constant != UNRECOGNIZED && constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
