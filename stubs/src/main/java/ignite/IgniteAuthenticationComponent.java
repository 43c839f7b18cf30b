// Stand-in for Digital Turbine Ignite (renamed in the project)'s ignite.IgniteAuthenticationComponent (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package ignite;

public class IgniteAuthenticationComponent {
    public static final class Service {
        public String version() {
            return "";
        }
    }

    public final Service service = new Service();
    public app.dispatch.ServiceVersion serviceVersion;

    /** The Ignite service is never bound here. */
    public boolean isServiceBound() {
        return false;
    }
}
