/*
 * Routes a click to one of two static BonusDialog handlers, chosen by the kind fixed at
 * construction, so one class serves both buttons.
 */
package com.bradalix.pixel.common.dialog;

import android.view.View;

public final class BonusDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final BonusDialog dialog;

    public BonusDialogClickListener(BonusDialog bonusDialog, int i) {
        this.kind = i;
        this.dialog = bonusDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 reaches the OK handler; any other value, not only 1, reaches the receive handler.
        switch (this.kind) {
            case 0:
                BonusDialog.onOkClick(this.dialog, view);
                return;
            default:
                BonusDialog.onReceiveClick(this.dialog, view);
                return;
        }
    }
}
