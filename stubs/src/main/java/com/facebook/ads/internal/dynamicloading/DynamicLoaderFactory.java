// Stand-in for Audience Network (Facebook)'s com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.facebook.ads.internal.dynamicloading;

public class DynamicLoaderFactory {
    public interface MediaViewApi {
        void initialize(Object constructorParams, com.facebook.ads.MediaView view);
    }

    public static final class Loader {
        public MediaViewApi createMediaViewApi() {
            return (params, view) -> { };
        }
    }

    public static Loader makeLoader(android.content.Context context) {
        return new Loader();
    }
}
