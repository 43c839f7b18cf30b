// Stand-in for an unidentified SDK's config store's app.dispatch.ConfigStore (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package app.dispatch;

public class ConfigStore {
    public void commit() {
    }
}
