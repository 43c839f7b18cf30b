/*
 * Routes a click to one of two handlers that take a position, choosing the handler by kind and
 * passing the stored target.
 */
package com.bradalix.pixel.common.dialog;

import android.view.View;

import io.bidmachine.media3.ui.o_2;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    /**
     * The arguments arrive as target, position, kind, while the fields are assigned in a different
     * order.
     */
    public DialogClickListener(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The target is cast to match the kind: kind 0 needs a BadgesDetailsDialog, and any other
        // kind needs an o_2, or the cast throws.
        switch (this.kind) {
            case 0:
                BadgesDetailsDialog.onLevelClicked((BadgesDetailsDialog) this.target, this.position, view);
                return;
            default:
                o_2.a((o_2) this.target, this.position, view);
                return;
        }
    }
}
