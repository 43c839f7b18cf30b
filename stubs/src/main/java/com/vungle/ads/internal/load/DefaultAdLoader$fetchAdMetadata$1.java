// Stand-in for Vungle's com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.vungle.ads.internal.load;

public class DefaultAdLoader$fetchAdMetadata$1 {
    public static void a(DefaultAdLoader loader, Throwable error, com.vungle.ads.internal.model.Placement placement) {
    }
}
