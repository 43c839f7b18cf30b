/*
 * Handles the two receive-diamond buttons by kind: 0 calls the double video handler and any other
 * value calls the no video handler, each given the dialog and the clicked view.
 */
package com.bradalix.pixel.common.dialog;

import android.view.View;

public final class ReceiveDiamondDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final ReceiveDiamondDialog dialog;

    public ReceiveDiamondDialogClickListener(ReceiveDiamondDialog receiveDiamondDialog, int i) {
        this.kind = i;
        this.dialog = receiveDiamondDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ReceiveDiamondDialog.onDoubleVideoClick(this.dialog, view);
                return;
            default:
                ReceiveDiamondDialog.onNoVideoClick(this.dialog, view);
                return;
        }
    }
}
