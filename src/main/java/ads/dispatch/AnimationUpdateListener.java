/*
 * Animator update listener that forwards each frame's ValueAnimator, together with the captured
 * holder and view, to one of two static handlers in r0_2, chosen by variant.
 */
package ads.dispatch;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.f8;
import com.inmobi.media.r0_2;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    // selects which update handler is called
    public final int variant;
    public final f8.a_2 holder;
    public final View view;

    public AnimationUpdateListener(f8.a_2 holder, View view, int i) {
        this.variant = i;
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.variant;
        View view = this.view;
        f8.a_2 holder = this.holder;
        // Variant 0 calls r0_2.b; any other value, not just 1, calls r0_2.a.
        switch (i) {
            case 0:
                r0_2.b(holder, view, valueAnimator);
                return;
            default:
                r0_2.a(holder, view, valueAnimator);
                return;
        }
    }
}
