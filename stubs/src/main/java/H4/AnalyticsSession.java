// Stand-in for Vungle's analytics session (H4.AnalyticsSession) (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package H4;

public class AnalyticsSession {
}
