/*
 * Dismiss handler that releases per-dialog state chosen by the action code. Code 0 unregisters a
 * TextureDialog from EventBus and code 1 removes a reward dialog from the callback registry. Codes
 * 3 and 4 hand off to static handlers on their dialogs, and any other code goes to
 * NativeAdPresenter.b.
 */
package app.texture

import android.content.DialogInterface
import app.registry.CallbackRegistry
import dialog.ConfirmDialog2
import ui.MeditationRewardDialog
import com.bradalix.pixel.common.dialog.DownloadMusicDialog
import com.bradalix.pixel.common.dialog.SetShapeDialog
import com.vungle.ads.internal.presenter.NativeAdPresenter
import org.greenrobot.eventbus.EventBus

class DialogDismissListener(val target: Any, val action: Int) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        when (action) {
            // This balances the register call in TextureDialog's constructor. Without it the bus
            // keeps the dismissed dialog and keeps delivering events to it.
            0 -> EventBus.getDefault().unregister(target as TextureDialog)

            1 -> {
                val dialog2 = target as MeditationRewardDialog
                CallbackRegistry.callbacks.remove(dialog2)
            }

            2 -> {
                // Nothing to release for this dialog
                target as ConfirmDialog2
            }

            3 -> DownloadMusicDialog.onSheetDismissed(target as DownloadMusicDialog, dialog)
            4 -> SetShapeDialog.onDialogDismissed(target as SetShapeDialog, dialog)
            else -> NativeAdPresenter.b(target as NativeAdPresenter, dialog)
        }
    }
}
