/*
 * Dismisses the video unlock dialog on click; both branches call dismiss, so the kind value makes
 * no difference.
 */
package com.bradalix.pixel.common.dialog;

import android.view.View;

public final class VideoUnlockDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoUnlockDialog dialog;

    public VideoUnlockDialogClickListener(VideoUnlockDialog videoUnlockDialog, int i) {
        this.kind = i;
        this.dialog = videoUnlockDialog;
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
