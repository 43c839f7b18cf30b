// Stand-in for Facebook (renamed in the project)'s app.graph.ActivityType (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package app.graph;

public enum ActivityType {
    MOBILE_INSTALL_EVENT, CUSTOM_APP_EVENTS
}
