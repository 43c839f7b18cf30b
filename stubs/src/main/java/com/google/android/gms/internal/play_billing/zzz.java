// Stand-in for Google Play Billing (com.android.billingclient:billing + billing-ktx): no Play Store.
// It connects, lists the products asked for, owns nothing, and every purchase answers unpaid
// (USER_CANCELED); results are posted on the main looper.
// Its first-element helper, under the obfuscated name the app's code calls.
package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

public final class zzz {
    private zzz() {
    }

    public static <T> T zza(Iterable<? extends T> items, T defaultValue) {
        Iterator<? extends T> iterator = items.iterator();
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }
}
