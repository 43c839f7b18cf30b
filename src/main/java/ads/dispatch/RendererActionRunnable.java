/*
 * Runnable that applies one of five static m1_2 actions to its renderer target, selected by
 * variant.
 */
package ads.dispatch;

import com.inmobi.media.m1_2;

public final class RendererActionRunnable implements Runnable {
    // selects which action run performs
    public final int variant;
    public final m1_2 target;

    public RendererActionRunnable(m1_2 renderer, int i) {
        this.variant = i;
        this.target = renderer;
    }

    @Override
    public final void run() {
        int i = this.variant;
        m1_2 renderer = this.target;
        // Mapping: 0 to e, 1 to f, 2 to g, 3 to d, and any other value to c; the letters are not
        // in index order.
        switch (i) {
            case 0:
                m1_2.e(renderer);
                return;
            case 1:
                m1_2.f(renderer);
                return;
            case 2:
                m1_2.g(renderer);
                return;
            case 3:
                m1_2.d(renderer);
                return;
            default:
                m1_2.c(renderer);
                return;
        }
    }
}
