/*
 * Touch listener that forwards the view and event to one of four static r3_2 handlers chosen by
 * variant, returning that handler's result as whether the touch was consumed.
 */
package ads.dispatch;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.r3_2;

public final class TouchEventDispatcher implements View.OnTouchListener {
    // selects which handler onTouch forwards to
    public final int variant;
    public final r3_2 target;

    public TouchEventDispatcher(r3_2 touchTarget, int i) {
        this.variant = i;
        this.target = touchTarget;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.variant;
        r3_2 touchTarget = this.target;
        // 0 goes to b, 1 to d, 2 to c, any other value to a; check this order before adding a
        // case.
        switch (i) {
            case 0:
                return r3_2.b(touchTarget, view, motionEvent);
            case 1:
                return r3_2.d(touchTarget, view, motionEvent);
            case 2:
                return r3_2.c(touchTarget, view, motionEvent);
            default:
                return r3_2.a(touchTarget, view, motionEvent);
        }
    }
}
