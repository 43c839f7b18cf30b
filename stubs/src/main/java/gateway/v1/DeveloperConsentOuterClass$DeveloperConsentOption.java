// Stand-in for the Unity Ads SDK's generated protobuf-lite message gateway.v1.DeveloperConsentOuterClass.DeveloperConsentOption (the SDK
// is not served), named as its callers in app/gateway/builders name it. It holds the fields those
// callers set and read as plain Java fields; it declares no wire fields to protobuf-lite (an empty
// message schema), so builders can create, fill and build it, but it serializes to no bytes and a
// builder's copy made after build() starts empty.
package gateway.v1;

import app.gateway.builders.ConsentType;
import app.gateway.builders.ConsentValue;
import com.google.protobuf.GeneratedMessageLite;

public final class DeveloperConsentOuterClass$DeveloperConsentOption extends GeneratedMessageLite {
    public static final DeveloperConsentOuterClass$DeveloperConsentOption DEFAULT_INSTANCE = new DeveloperConsentOuterClass$DeveloperConsentOption();

    static {
        GeneratedMessageLite.registerDefaultInstance(DeveloperConsentOuterClass$DeveloperConsentOption.class, DEFAULT_INSTANCE);
    }

    private ConsentType type_;
    private String customType_ = "";
    private ConsentValue value_;

    public ConsentType getType() {
        return this.type_;
    }

    public void setCustomType(String value) {
        this.customType_ = value;
    }

    public void setType(ConsentType value) {
        this.type_ = value;
    }

    public void setValue(ConsentValue value) {
        this.value_ = value;
    }

    public static DeveloperConsentOuterClass$DeveloperConsentOption getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeveloperConsentOuterClass$DeveloperConsentOption();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException(method.name());
        }
    }
}
