// Stand-in for InMobi's com.inmobi.media.qa (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package com.inmobi.media;

import kotlin.jvm.internal.Ref;

public class qa {
    public static void a(Ref.BooleanRef p0, com.inmobi.media.qa p1, int p2) {
    }
}
