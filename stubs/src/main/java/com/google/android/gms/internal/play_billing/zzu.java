// Stand-in for Google Play Billing (com.android.billingclient:billing + billing-ktx): no Play Store.
// It connects, lists the products asked for, owns nothing, and every purchase answers unpaid
// (USER_CANCELED); results are posted on the main looper.
// Its immutable list, under the obfuscated names the app's code calls.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzu<E> extends AbstractList<E> {
    private final List<E> items;

    private zzu(List<E> items) {
        this.items = items;
    }

    /** A copy of the collection. */
    public static <E> zzu<E> zzj(Collection<? extends E> items) {
        return new zzu<>(Collections.unmodifiableList(new ArrayList<E>(items)));
    }

    /** The empty list. */
    public static <E> zzu<E> zzk() {
        return new zzu<>(Collections.<E>emptyList());
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
