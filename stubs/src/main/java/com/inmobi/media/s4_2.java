// Stand-in for InMobi's com.inmobi.media.s4_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.inmobi.media;

public class s4_2 {
    public static void a(s4_2 p0, android.view.View p1) {
    }
}
