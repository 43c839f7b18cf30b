// Stand-in for Amazon APS's shared analytics (the SDK is not served): the event severity enum
// under the obfuscated name the project's files call, with only the constant they read.
package com.amazon.aps.shared.analytics;

public enum b_2 {
    FATAL
}
