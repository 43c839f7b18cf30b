/*
 * Runnable that hands its weak reference to one of two static n8 methods: variant 0 calls n8.b,
 * any other value calls n8.a.
 */
package ads.dispatch;

import com.inmobi.media.n8;

import java.lang.ref.WeakReference;

public final class WeakRefActionRunnable implements Runnable {
    // selects which action run performs
    public final int variant;
    /**
     * Only the WeakReference is held, so the runnable does not keep its referent alive, and the
     * referent may already be cleared when run executes.
     */
    public final WeakReference target;

    public WeakRefActionRunnable(int i, WeakReference weakReference) {
        this.variant = i;
        this.target = weakReference;
    }

    @Override
    public final void run() {
        int i = this.variant;
        WeakReference weakReference = this.target;
        switch (i) {
            case 0:
                n8.b(weakReference);
                return;
            default:
                n8.a(weakReference);
                return;
        }
    }
}
