/*
 * Turns each frame of a ValueAnimator into a rotation of the given image view, so the icon spins
 * as the animator runs.
 */
package com.bradalix.pixel.common.dialog;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public final class DialogAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final ImageView imageView;

    public DialogAnimationUpdateListener(ImageView imageView, int i) {
        this.kind = i;
        this.imageView = imageView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // All three branches do the same thing, so kind does not change the result.
        switch (this.kind) {
            case 0:
                // The animated value is cast to Float, so the animator must produce float values,
                // for example one built with ofFloat; any other value type throws
                // ClassCastException.
                this.imageView.setRotation((Float) valueAnimator.getAnimatedValue());
                return;
            case 1:
                this.imageView.setRotation((Float) valueAnimator.getAnimatedValue());
                return;
            default:
                this.imageView.setRotation((Float) valueAnimator.getAnimatedValue());
                return;
        }
    }
}
