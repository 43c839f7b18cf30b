/*
 * Implements the c_2 callback interface by forwarding each callback to a static AdView method for
 * the view it was built with. The view is held only through a weak reference, so this callback
 * does not keep the view reachable, and once the view has been collected every callback returns
 * without doing anything. Each method re-reads the reference at call time, so the view can vanish
 * between two callbacks. Overloads with different argument types route to different AdView
 * methods, and no a_2 argument is ever passed on.
 */
package app.ad.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.internal.controller.a_2;
import io.bidmachine.rendering.internal.controller.c_2;
import io.bidmachine.rendering.internal.controller.d_2;
import io.bidmachine.rendering.internal.view.e_2;
import io.bidmachine.rendering.model.Error;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdViewControllerCallback implements c_2 {

    @NonNull
    private final WeakReference<AdView> viewRef;

    private AdViewControllerCallback(@NonNull AdView view) {
        viewRef = new WeakReference<>(view);
    }

    // Gives callers outside this class access to the private constructor
    public AdViewControllerCallback(AdView view, DefaultConstructorMarker marker) {
        this(view);
    }

    @Override
    public void a(@NonNull d_2 adapterState) {
        // Copying the referent into a local keeps the view strongly reachable for the rest of the
        // call once the null check has passed.
        AdView view = viewRef.get();
        if (view != null) {
            AdView.a(view, adapterState);
        }
    }

    /**
     * The adapterAdType argument is dropped; only the error reaches AdView.b.
     */
    @Override
    public void a(@NonNull a_2 adapterAdType, @NonNull Error error) {
        AdView view = viewRef.get();
        if (view != null) {
            AdView.b(view, error);
        }
    }

    /**
     * prevAdapterState may be null and is ignored; only the error is forwarded, to AdView.c rather
     * than AdView.b.
     */
    @Override
    public void a(@Nullable d_2 prevAdapterState, @NonNull Error error) {
        AdView view = viewRef.get();
        if (view != null) {
            AdView.c(view, error);
        }
    }

    @Override
    public void a(@NonNull a_2 adapterAdType) {
        AdView view = viewRef.get();
        if (view != null) {
            AdView.i(view);
        }
    }

    @Override
    public void a(@NonNull e_2 event) {
        AdView view = viewRef.get();
        if (view != null) {
            AdView.b(view, event);
        }
    }

    @Override
    public void b(@NonNull a_2 adapterAdType) {
        AdView view = viewRef.get();
        if (view != null) {
            AdView.g(view);
        }
    }

    @Override
    public void b(@NonNull e_2 event) {
        AdView view = viewRef.get();
        if (view != null) {
            AdView.a(view, event);
        }
    }

    @Override
    public void a() {
        AdView view = viewRef.get();
        if (view != null) {
            AdView.a(view);
        }
    }

    @Override
    public void c(@NonNull a_2 adapterAdType) {
        AdView view = viewRef.get();
        if (view != null) {
            AdView.h(view);
        }
    }

    @Override
    public void b() {
        AdView view = viewRef.get();
        if (view != null) {
            AdView.c(view);
        }
    }

    @Override
    public void c() {
        AdView view = viewRef.get();
        if (view != null) {
            AdView.d(view);
        }
    }

    @Override
    public void d() {
        AdView view = viewRef.get();
        if (view != null) {
            AdView.b(view);
        }
    }

    @Override
    public void e() {
        AdView view = viewRef.get();
        if (view != null) {
            AdView.j(view);
        }
    }

    @Override
    public void f() {
        // The view is read once, so both calls below go to the same instance even if the weak
        // reference is cleared between them.
        AdView view = viewRef.get();
        if (view != null) {
            // Order matters here: the fixed timeout error is reported first, then the same
            // one-argument AdView.a that a() calls is run.
            AdView.a(view, new Error("Ad loading timeout after display"));
            AdView.a(view);
        }
    }
}
