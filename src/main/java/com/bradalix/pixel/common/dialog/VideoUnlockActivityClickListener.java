/*
 * Handles the two video unlock buttons, passing the host activity along with the dialog so the
 * handlers can act on the activity.
 */
package com.bradalix.pixel.common.dialog;

import android.app.Activity;
import android.view.View;

public final class VideoUnlockActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final VideoUnlockDialog dialog;

    public VideoUnlockActivityClickListener(Activity activity, VideoUnlockDialog videoUnlockDialog, int i) {
        this.kind = i;
        this.activity = activity;
        this.dialog = videoUnlockDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 leads to the buy handler; any other value leads to the watch video handler with
        // the same three arguments.
        switch (this.kind) {
            case 0:
                VideoUnlockDialog.onBuyClicked(this.activity, this.dialog, view);
                return;
            default:
                VideoUnlockDialog.onWatchVideoClicked(this.activity, this.dialog, view);
                return;
        }
    }
}
