// Stand-in for Vungle's com.vungle.ads.internal.presenter.NativeAdPresenter (the SDK is not served), under the name the
// project calls: only the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.vungle.ads.internal.presenter;

public class NativeAdPresenter {
    public static void b(NativeAdPresenter p0, android.content.DialogInterface p1) {
    }
}
