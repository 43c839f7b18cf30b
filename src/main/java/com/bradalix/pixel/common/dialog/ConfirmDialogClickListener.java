/*
 * Dismisses the confirm dialog on click; both branches run the same dismiss, so the kind value
 * does not change what happens.
 */
package com.bradalix.pixel.common.dialog;

import android.view.View;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final ConfirmDialog dialog;

    public ConfirmDialogClickListener(ConfirmDialog confirmDialog, int i) {
        this.kind = i;
        this.dialog = confirmDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
