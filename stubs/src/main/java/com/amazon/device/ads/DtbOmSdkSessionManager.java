// Stand-in for Amazon APS's com.amazon.device.ads.DtbOmSdkSessionManager (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.amazon.device.ads;

public class DtbOmSdkSessionManager {
    public static void c(DtbOmSdkSessionManager manager, android.view.View view, com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose purpose) {
    }
}
