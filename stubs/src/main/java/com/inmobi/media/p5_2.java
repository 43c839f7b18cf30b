// Stand-in for InMobi's com.inmobi.media.p5_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.inmobi.media;

public interface p5_2 {
    void a(b2_2 error);
}
