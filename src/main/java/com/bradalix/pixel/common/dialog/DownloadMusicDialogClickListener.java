/*
 * Dismisses the download music dialog on click; both branches call dismiss, so the kind value does
 * not change the behavior.
 */
package com.bradalix.pixel.common.dialog;

import android.view.View;

public final class DownloadMusicDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final DownloadMusicDialog dialog;

    public DownloadMusicDialogClickListener(DownloadMusicDialog downloadMusicDialog, int i) {
        this.kind = i;
        this.dialog = downloadMusicDialog;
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
