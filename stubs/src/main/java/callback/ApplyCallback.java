// Stand-in for an unidentified SDK's callback.ApplyCallback (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package callback;

public interface ApplyCallback {
    Object apply(Object input);
}
