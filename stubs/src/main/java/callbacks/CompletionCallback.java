// Stand-in for an unidentified SDK's callbacks.CompletionCallback (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package callbacks;

public interface CompletionCallback {
    void complete(Object result);
}
