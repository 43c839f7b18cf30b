// Stand-in for PubMatic OpenWrap (com.pubmatic.sdk:openwrap): keeps the settings it is given; no ads.
package com.pubmatic.sdk.common;

import com.pubmatic.sdk.common.models.POBApplicationInfo;

/**
 * Only stores the level; the real SDK applies it to logging.
 */
public final class OpenWrapSDK {
    public enum LogLevel {
        All, Verbose, Debug, Info, Warn, Error, Off
    }

    private static POBApplicationInfo applicationInfo;
    private static LogLevel logLevel = LogLevel.Warn;

    private OpenWrapSDK() {
    }

    public static void setApplicationInfo(POBApplicationInfo info) {
        applicationInfo = info;
    }

    public static POBApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }
}
