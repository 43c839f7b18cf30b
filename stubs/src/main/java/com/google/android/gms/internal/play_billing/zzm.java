// Stand-in for Google Play Billing (com.android.billingclient:billing + billing-ktx): no Play Store.
// It connects, lists the products asked for, owns nothing, and every purchase answers unpaid
// (USER_CANCELED); results are posted on the main looper.
// Its precondition helper, under the obfuscated name the app's code calls.
package com.google.android.gms.internal.play_billing;

public final class zzm {
    private zzm() {
    }

    public static <T> T zzc(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
