/*
 * Builds a limited session token that repeats much of the client and device data: game id,
 * mediation provider, name and version, platform, device make and model, OS version, idfi and SDK
 * version. Each setter forwards its value to the token after copyOnWrite, and the mediation
 * provider can be read back. The SDK version number and name are written as constants, the same
 * 41103 and "4.11.3" that ClientInfoBuilder writes.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.UniversalRequestOuterClass$LimitedSessionToken;

public final class LimitedSessionTokenBuilder extends
        GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
    public LimitedSessionTokenBuilder() {
        super(UniversalRequestOuterClass$LimitedSessionToken.DEFAULT_INSTANCE);
    }

    /**
     * Reads without copyOnWrite, since the instance is left unchanged.
     */
    public final MediationProvider getMediationProvider3() {
        return ((UniversalRequestOuterClass$LimitedSessionToken) instance).getMediationProvider();
    }

    /**
     * Stored as given. This builder does not check the name against the mediation provider.
     */
    public final void setCustomMediationName3(String customMediationName) {
        copyOnWrite();
        ((UniversalRequestOuterClass$LimitedSessionToken) instance).setCustomMediationName(customMediationName);
    }

    public final void setDeviceMake3(String deviceMake) {
        copyOnWrite();
        ((UniversalRequestOuterClass$LimitedSessionToken) instance).setDeviceMake(deviceMake);
    }

    public final void setDeviceModel3(String deviceModel) {
        copyOnWrite();
        ((UniversalRequestOuterClass$LimitedSessionToken) instance).setDeviceModel(deviceModel);
    }

    public final void setGameId3(String gameId) {
        copyOnWrite();
        ((UniversalRequestOuterClass$LimitedSessionToken) instance).setGameId(gameId);
    }

    public final void setIdfi3(String idfi) {
        copyOnWrite();
        ((UniversalRequestOuterClass$LimitedSessionToken) instance).setIdfi(idfi);
    }

    public final void setMediationProvider3(MediationProvider mediationProvider) {
        copyOnWrite();
        ((UniversalRequestOuterClass$LimitedSessionToken) instance).setMediationProvider(mediationProvider);
    }

    public final void setMediationVersion3(String mediationVersion) {
        copyOnWrite();
        ((UniversalRequestOuterClass$LimitedSessionToken) instance).setMediationVersion(mediationVersion);
    }

    public final void setOsVersion3(String osVersion) {
        copyOnWrite();
        ((UniversalRequestOuterClass$LimitedSessionToken) instance).setOsVersion(osVersion);
    }

    public final void setPlatform3(Platform platform) {
        copyOnWrite();
        ((UniversalRequestOuterClass$LimitedSessionToken) instance).setPlatform(platform);
    }

    /**
     * Writes the constant whatever the caller passes in. Keep it in line with
     * ClientInfoBuilder.setSdkVersion2 if both must report the same version.
     */
    public final void setSdkVersion3() {
        copyOnWrite();
        ((UniversalRequestOuterClass$LimitedSessionToken) instance).setSdkVersion(41103);
    }

    /**
     * Same string as ClientInfoBuilder.setSdkVersionName2 writes.
     */
    public final void setSdkVersionName3() {
        copyOnWrite();
        ((UniversalRequestOuterClass$LimitedSessionToken) instance).setSdkVersionName("4.11.3");
    }
}
