// Stand-in for android-gif-drawable's pl.droidsonroids.gif.GifInfoHandle (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package pl.droidsonroids.gif;

public class GifInfoHandle {
}
