/*
 * Builds the device-info part of an initialization request from four caller-supplied strings:
 * bundle id, device make, device model and OS version. Each setter calls copyOnWrite before
 * writing, so a message returned earlier by build() is not changed. The built message is the type
 * that InitializationRequestBuilder.setDeviceInfo2 accepts.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.InitializationRequestOuterClass$InitializationDeviceInfo;

public final class InitializationDeviceInfoBuilder extends
        GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
    public InitializationDeviceInfoBuilder() {
        super(InitializationRequestOuterClass$InitializationDeviceInfo.DEFAULT_INSTANCE);
    }

    public final void setBundleId2(String bundleId) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationDeviceInfo) instance).setBundleId(bundleId);
    }

    public final void setDeviceMake2(String deviceMake) {
        // Make and model are separate fields. LimitedSessionTokenBuilder carries the same pair
        // through its own setters.
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationDeviceInfo) instance).setDeviceMake(deviceMake);
    }

    public final void setDeviceModel2(String deviceModel) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationDeviceInfo) instance).setDeviceModel(deviceModel);
    }

    public final void setOsVersion2(String osVersion) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationDeviceInfo) instance).setOsVersion(osVersion);
    }
}
