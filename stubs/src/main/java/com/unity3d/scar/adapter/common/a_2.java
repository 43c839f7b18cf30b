// Stand-in for the Unity Ads SCAR adapter (the SDK is not served), under the obfuscated name the
// project's files call: the adapter error, made for an ad shown before it loaded.
package com.unity3d.scar.adapter.common;

import app.scarmodel.AdConfig;

public class a_2 {
    public final String message;

    public a_2(String message) {
        this.message = message;
    }

    public static a_2 a(AdConfig adConfig) {
        return new a_2("Ad for " + adConfig.adUnitId + " is not loaded");
    }

    @Override
    public String toString() {
        return message;
    }
}
