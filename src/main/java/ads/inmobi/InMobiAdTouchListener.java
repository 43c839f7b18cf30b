/*
 * Touch listener bound to one InMobiAdActivity that forwards each touch to one of four static
 * handlers on that activity class, chosen by variant.
 */
package ads.inmobi;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class InMobiAdTouchListener implements View.OnTouchListener {
    // selects which handler onTouch forwards to
    public final int variant;
    /**
     * Held strongly, so the activity stays reachable for as long as this listener is attached to a
     * view.
     */
    public final InMobiAdActivity activity;

    public InMobiAdTouchListener(InMobiAdActivity inMobiAdActivity, int i) {
        this.variant = i;
        this.activity = inMobiAdActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.variant;
        InMobiAdActivity inMobiAdActivity = this.activity;
        // 0 calls a, 1 calls b, 2 calls c, any other value calls d; the handler's boolean is
        // returned as whether the touch was consumed.
        switch (i) {
            case 0:
                return InMobiAdActivity.a(inMobiAdActivity, view, motionEvent);
            case 1:
                return InMobiAdActivity.b(inMobiAdActivity, view, motionEvent);
            case 2:
                return InMobiAdActivity.c(inMobiAdActivity, view, motionEvent);
            default:
                return InMobiAdActivity.d(inMobiAdActivity, view, motionEvent);
        }
    }
}
