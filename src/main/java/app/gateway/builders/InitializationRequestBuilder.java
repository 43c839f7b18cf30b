/*
 * Assembles an initialization request from three kinds of fields: plain values (analytics user id,
 * idfi, first-init flag, legacy consent string), byte fields (auid, cache, privacy, session id),
 * and nested client-info and device-info messages built by ClientInfoBuilder and
 * InitializationDeviceInfoBuilder. Every setter runs copyOnWrite before forwarding, so the builder
 * can keep changing after build() without altering the messages it already produced. There is no
 * required call order, and any field left unset keeps its value from the default instance.
 */
package app.gateway.builders;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.ClientInfoOuterClass$ClientInfo;
import gateway.v1.InitializationRequestOuterClass$InitializationDeviceInfo;
import gateway.v1.InitializationRequestOuterClass$InitializationRequest;

public final class InitializationRequestBuilder extends
        GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
    public InitializationRequestBuilder() {
        super(InitializationRequestOuterClass$InitializationRequest.DEFAULT_INSTANCE);
    }

    public final void setAnalyticsUserId2(String analyticsUserId) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) instance).setAnalyticsUserId(analyticsUserId);
    }

    public final void setAuid2(ByteString auid) {
        // ByteString is immutable, so the caller cannot change these bytes after handing them
        // over.
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) instance).setAuid(auid);
    }

    public final void setCache2(ByteString cache) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) instance).setCache(cache);
    }

    public final void setClientInfo2(ClientInfoOuterClass$ClientInfo clientInfo) {
        // Takes an already built ClientInfo, so fields set on a ClientInfoBuilder after its
        // build() call do not appear in this request.
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) instance).setClientInfo(clientInfo);
    }

    public final void setDeviceInfo2(InitializationRequestOuterClass$InitializationDeviceInfo deviceInfo) {
        // Like client info, the device info must be built before it is passed here.
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) instance).setDeviceInfo(deviceInfo);
    }

    public final void setIdfi2(String idfi) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) instance).setIdfi(idfi);
    }

    public final void setIsFirstInit2(boolean isFirstInit) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) instance).setIsFirstInit(isFirstInit);
    }

    public final void setLegacyFlowUserConsent2(String legacyFlowUserConsent) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) instance).setLegacyFlowUserConsent(legacyFlowUserConsent);
    }

    public final void setPrivacy2(ByteString privacy) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) instance).setPrivacy(privacy);
    }

    public final void setSessionId2(ByteString sessionId) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) instance).setSessionId(sessionId);
    }
}
