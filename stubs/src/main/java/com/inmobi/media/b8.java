// Stand-in for InMobi's com.inmobi.media.b8 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.inmobi.media;

public class b8 {
}
