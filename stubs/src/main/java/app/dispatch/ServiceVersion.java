// Stand-in for Digital Turbine Ignite (renamed in the project)'s app.dispatch.ServiceVersion (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package app.dispatch;

public class ServiceVersion {
    public final String version;
    public final boolean supported;

    public ServiceVersion(String version, boolean supported) {
        this.version = version;
        this.supported = supported;
    }
}
