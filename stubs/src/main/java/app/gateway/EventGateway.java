// Stand-in for Facebook (renamed in the project)'s app.gateway.EventGateway (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package app.gateway;

public class EventGateway {
    public static final EventGateway instance = new EventGateway();

    public void send(GatewayEventType type, String datasetId, java.util.List<?> events) {
    }
}
