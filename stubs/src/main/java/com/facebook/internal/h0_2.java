// Stand-in for the Facebook SDK's com.facebook.internal.h0_2 (the SDK is not served), under the name the
// project calls: its JSON helpers that the project's files call.
package com.facebook.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class h0_2 {
    /** The array's entries as strings. */
    public static List<String> g(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    /** The object's entries, each value as a string. */
    public static Map<String, String> i(JSONObject object) {
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, object.optString(key));
        }
        return map;
    }

    /** The hex digest of the bytes by the named algorithm, or null when it is not available. */
    public static String x(String algorithm, byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance(algorithm).digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** Fetches the user's profile for the token: there is no server, so nothing is fetched. */
    public static void p(k5.ProfileFetchCallback callback, String accessToken) {
    }

    /** Whether the manifest declares the fb<app id> URL scheme. */
    public static boolean z() {
        return false;
    }
}
