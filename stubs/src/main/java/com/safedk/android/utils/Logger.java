// Stand-in for AppLovin's SafeDK runtime logger (com.safedk), which its build step injects into
// calls it watches: it only logs.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
