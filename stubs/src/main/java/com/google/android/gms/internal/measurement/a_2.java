// Stand-in for a Google Play services internal helper (R8 outline) that the inlined billing code
// calls: a cast check that lets null and any object through.
package com.google.android.gms.internal.measurement;

public final class a_2 {
    private a_2() {
    }

    /** A JSON object holding the one pair. */
    public static org.json.JSONObject k(String key, Object value) throws org.json.JSONException {
        return new org.json.JSONObject().put(key, value);
    }

    public static void n(Object value) {
    }
}
