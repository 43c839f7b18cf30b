/*
 * Implements q_2.a_2 by forwarding its two no-argument callbacks to static AdView methods, a() to
 * AdView.e and b() to AdView.f. The view is held weakly, so callbacks that arrive after the view
 * has been collected are silently dropped.
 */
package app.ad.view;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.internal.q_2;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdViewVisibilityCallback implements q_2.a_2 {

    @NonNull
    private final WeakReference<AdView> viewRef;

    private AdViewVisibilityCallback(@NonNull AdView view) {
        viewRef = new WeakReference<>(view);
    }

    // Gives callers outside this class access to the private constructor
    public AdViewVisibilityCallback(AdView view, DefaultConstructorMarker marker) {
        this(view);
    }

    @Override
    public void a() {
        AdView view = viewRef.get();
        if (view != null) {
            AdView.e(view);
        }
    }

    @Override
    public void b() {
        AdView view = viewRef.get();
        if (view != null) {
            AdView.f(view);
        }
    }
}
