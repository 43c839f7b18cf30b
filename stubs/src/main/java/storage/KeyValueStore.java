// Stand-in for an unidentified SDK's key-value store's storage.KeyValueStore (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package storage;

public class KeyValueStore {
    public final java.util.HashMap<Object, Object> values = new java.util.HashMap<>();
}
