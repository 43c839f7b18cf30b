// Stand-in for Amazon APS's metrics context (the SDK is not served), in the package where the project's
// files name it: the device and SDK details a payload may carry; with no
// SDK to report them, each is null.
package app.telemetry

object TelemetryContext {
    class DeviceInfo {
        @JvmField
        val platformComponentVersion: String? = null
        @JvmField
        val platformComponent: String? = null
        @JvmField
        val displaySize: String? = null
        @JvmField
        val deviceType: String? = null
        @JvmField
        val connectionType: String? = null
    }

    class SdkInfo {
        @JvmField
        val clientVersion: String? = null
    }

    @JvmField
    val deviceInfo = DeviceInfo()

    @JvmField
    val sdkInfo = SdkInfo()
}
