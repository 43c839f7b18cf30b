// Stand-in for Amazon APS's shared analytics (the SDK is not served): the event type enum under
// the obfuscated name the project's files call, with only the constants they read.
package com.amazon.aps.shared.analytics;

public enum c_2 {
    LOG,
    EXCEPTION
}
