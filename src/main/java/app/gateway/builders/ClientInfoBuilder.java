/*
 * Wraps the protobuf-lite builder for client-info messages. Each setter runs copyOnWrite and then
 * forwards its value to the underlying message, so messages already built stay unchanged. Most
 * fields take values from the caller. The SDK version number and name are constants written by
 * setters that take no argument.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.ClientInfoOuterClass$ClientInfo;

public final class ClientInfoBuilder extends
        GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
    public ClientInfoBuilder() {
        super(ClientInfoOuterClass$ClientInfo.DEFAULT_INSTANCE);
    }

    /**
     * Reads directly from the current instance without copyOnWrite, because a read leaves it
     * unchanged.
     */
    public final MediationProvider getMediationProvider2() {
        return ((ClientInfoOuterClass$ClientInfo) instance).getMediationProvider();
    }

    public final void setCustomMediationName2(String customMediationName) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) instance).setCustomMediationName(customMediationName);
    }

    public final void setGameId2(String gameId) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) instance).setGameId(gameId);
    }

    public final void setMediationProvider2(MediationProvider mediationProvider) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) instance).setMediationProvider(mediationProvider);
    }

    public final void setMediationVersion2(String mediationVersion) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) instance).setMediationVersion(mediationVersion);
    }

    public final void setPlatform2(Platform platform) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) instance).setPlatform(platform);
    }

    /**
     * Writes the constant 41103 whatever the caller wants.
     * LimitedSessionTokenBuilder.setSdkVersion3 writes the same number, so both need editing if
     * they must report one version.
     */
    public final void setSdkVersion2() {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) instance).setSdkVersion(41103);
    }

    /**
     * Writes the constant "4.11.3". The same string appears in
     * LimitedSessionTokenBuilder.setSdkVersionName3.
     */
    public final void setSdkVersionName2() {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) instance).setSdkVersionName("4.11.3");
    }

    public final void setTest2(boolean test) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) instance).setTest(test);
    }
}
