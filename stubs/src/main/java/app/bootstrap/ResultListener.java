// Stand-in for an ad SDK's result task (unidentified, Lottie-like LottieListener)'s app.bootstrap.ResultListener (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package app.bootstrap;

public interface ResultListener<T> {
    void onResult(T result);
}
