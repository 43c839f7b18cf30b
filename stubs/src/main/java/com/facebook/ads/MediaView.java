// Stand-in for Audience Network (Facebook)'s com.facebook.ads.MediaView (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.facebook.ads;

public class MediaView extends android.widget.FrameLayout {
    public static final class ConstructorParams {
        public android.content.Context context;
    }

    public Object mAdComponentViewApi;
    public com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory.MediaViewApi mMediaViewApi;
    public final ConstructorParams mConstructorParams = new ConstructorParams();

    public MediaView(android.content.Context context) {
        super(context);
        mConstructorParams.context = context;
    }

    public void attachAdComponentViewApi(Object api) {
        mAdComponentViewApi = api;
    }
}
