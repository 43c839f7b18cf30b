/*
 * Shows the splash screen: it inflates the layout, registers the activity with the shared activity
 * stack, shows the Lottie animation with an AnimationEventListener attached, and logs a splash
 * show event.
 */
package com.bradalix.pixel.business.splash;

import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;
import com.bradalix.pixel.common.analyze.Analyze;
import com.bradalix.pixel.common.ui.BaseActivity;

import app.activity.ActivityStack;

import ui.animation.AnimationEventListener;

public final class SplashActivity extends BaseActivity {
    public static final int MODE_DEFAULT;

    static {
        MODE_DEFAULT = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view must be set before findViewById below, or the Lottie lookup finds no
        // view and returns null.
        setContentView(2131558440);
        ActivityStack listener = ActivityStack.getInstance();
        listener.register(this);
        LottieAnimationView splashLottie = (LottieAnimationView) findViewById(2131362403);
        // 0 is View.VISIBLE, so the animation view is shown even if the layout starts it hidden.
        splashLottie.setVisibility(0);
        AnimationEventListener animationEventListener = new AnimationEventListener(this, 0);
        splashLottie.addAnimatorListener(animationEventListener);
        Analyze.INSTANCE.sendEvent("splash", "action", "show");
    }
}
