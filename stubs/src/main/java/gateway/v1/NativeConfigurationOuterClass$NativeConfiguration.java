// Stand-in for the Unity Ads SDK's generated protobuf-lite message gateway.v1.NativeConfigurationOuterClass.NativeConfiguration (the SDK
// is not served), named as its callers in app/gateway/builders name it. It holds the fields those
// callers set and read as plain Java fields; it declares no wire fields to protobuf-lite (an empty
// message schema), so builders can create, fill and build it, but it serializes to no bytes and a
// builder's copy made after build() starts empty.
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class NativeConfigurationOuterClass$NativeConfiguration extends GeneratedMessageLite {
    public static final NativeConfigurationOuterClass$NativeConfiguration DEFAULT_INSTANCE = new NativeConfigurationOuterClass$NativeConfiguration();

    static {
        GeneratedMessageLite.registerDefaultInstance(NativeConfigurationOuterClass$NativeConfiguration.class, DEFAULT_INSTANCE);
    }

    private NativeConfigurationOuterClass$AdOperationsConfiguration adOperations_;
    private NativeConfigurationOuterClass$RequestPolicy adPolicy_;
    private NativeConfigurationOuterClass$DiagnosticEventsConfiguration diagnosticEvents_;
    private NativeConfigurationOuterClass$RequestPolicy initPolicy_;
    private NativeConfigurationOuterClass$RequestPolicy operativeEventPolicy_;
    private NativeConfigurationOuterClass$RequestPolicy otherPolicy_;

    public void setAdOperations(NativeConfigurationOuterClass$AdOperationsConfiguration value) {
        this.adOperations_ = value;
    }

    public void setAdPolicy(NativeConfigurationOuterClass$RequestPolicy value) {
        this.adPolicy_ = value;
    }

    public void setDiagnosticEvents(NativeConfigurationOuterClass$DiagnosticEventsConfiguration value) {
        this.diagnosticEvents_ = value;
    }

    public void setInitPolicy(NativeConfigurationOuterClass$RequestPolicy value) {
        this.initPolicy_ = value;
    }

    public void setOperativeEventPolicy(NativeConfigurationOuterClass$RequestPolicy value) {
        this.operativeEventPolicy_ = value;
    }

    public void setOtherPolicy(NativeConfigurationOuterClass$RequestPolicy value) {
        this.otherPolicy_ = value;
    }

    public static NativeConfigurationOuterClass$NativeConfiguration getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NativeConfigurationOuterClass$NativeConfiguration();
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
