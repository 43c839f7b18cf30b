/*
 * Runnable that passes its stored byte to one of two static handlers, chosen by variant, with
 * target cast to the type that handler expects.
 */
package ads.dispatch;

import com.inmobi.media.l0_2;
import com.inmobi.media.l0_2$c;
import com.inmobi.media.zc;

public final class MediaDispatchRunnable implements Runnable {
    // selects which action run performs
    public final int variant;
    public final Object target;
    public final byte value;

    public MediaDispatchRunnable(Object obj, byte b, int i) {
        this.variant = i;
        this.target = obj;
        this.value = b;
    }

    @Override
    public final void run() {
        int i = this.variant;
        byte b = this.value;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Target must be an l0_2 for variant 0 and a zc otherwise, or the cast throws
                // ClassCastException when run executes.
                l0_2$c.a((l0_2) obj, b);
                return;
            default:
                zc.a((zc) obj, b);
                return;
        }
    }
}
