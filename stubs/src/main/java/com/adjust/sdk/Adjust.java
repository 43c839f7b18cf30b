// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android): attribution is not reachable; it
// keeps the push token and the resumed state it is given, and sends nothing.
package com.adjust.sdk;

import android.content.Context;

public final class Adjust {
    private static String pushToken;
    private static boolean resumed;

    private Adjust() {
    }

    public static void setPushToken(String token) {
        pushToken = token;
    }

    public static void setPushToken(String token, Context context) {
        pushToken = token;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }
}
