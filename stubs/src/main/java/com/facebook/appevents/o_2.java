// Stand-in for Facebook's com.facebook.appevents.o_2 (the SDK is not served), under the name the project calls: only
// the members the project's files call. The SDK's internals are not rebuilt, so its methods do
// nothing and return empty values.
package com.facebook.appevents;

public enum o_2 {
    AUTO, EXPLICIT_ONLY
}
