/*
 * Handles the two rate-us buttons: kind 0 runs the dialog's review request handler, and any other
 * kind only dismisses the dialog.
 */
package com.bradalix.pixel.common.dialog;

import android.view.View;

public final class RateUsDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final RateUsDialog dialog;

    public RateUsDialogClickListener(RateUsDialog rateUsDialog, int i) {
        this.kind = i;
        this.dialog = rateUsDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RateUsDialog.requestReviewOnClick(this.dialog, view);
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
