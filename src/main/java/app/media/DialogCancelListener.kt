/*
 * Routes a dialog cancel by type: type 0 clears the shared ImageUtils.loadingDialog and then
 * forwards to the wrapped listener, if any. Every other type casts the target to o0_2 and cancels
 * it.
 */
package app.media

import android.content.DialogInterface
import com.facebook.internal.o0_2

class DialogCancelListener(val target: Any?, val type: Int) : DialogInterface.OnCancelListener {
     override fun onCancel(dialog: DialogInterface) { when (this.type) {
                     0 -> {
                         val onCancelListener = this.target as DialogInterface.OnCancelListener?
                         ImageUtils.loadingDialog = null
                         onCancelListener?.onCancel(dialog)
                     }
                     else -> {
                         val dialogInterface = this.target as o0_2
                         dialogInterface.cancel()
                     }
             }
    }
}
