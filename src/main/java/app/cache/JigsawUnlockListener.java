/*
 * Dismiss listener for VideoUnlockDialog that opens the stored image in the stored activity
 * through the stored JigsawImageClickListener, but only after a confirmed dismissal.
 */
package app.cache;

import com.bradalix.pixel.business.discover.jigsaw.JigsawResultActivity;
import com.bradalix.pixel.common.dialog.VideoUnlockDialog;
import com.bradalix.pixel.common.model.pixel.PixelImage;

public final class JigsawUnlockListener implements VideoUnlockDialog.OnDismissListener {

    public final PixelImage pixelImage;
    public final JigsawImageClickListener unlocker;
    public final JigsawResultActivity activity;

    public JigsawUnlockListener(PixelImage pixelImage, JigsawImageClickListener unlocker, JigsawResultActivity activity) {
        this.pixelImage = pixelImage;
        this.unlocker = unlocker;
        this.activity = activity;
    }

    @Override
    public void onDismiss(boolean confirmed) {
        // The && short-circuits, so tryUnlockIfCan runs only when confirmed is true, and openImage
        // runs only when that call returns true.
        if (confirmed && pixelImage.tryUnlockIfCan()) {
            unlocker.openImage(activity, pixelImage);
        }
    }
}
