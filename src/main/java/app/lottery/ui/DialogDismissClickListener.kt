/*
 * Closes the given ConfirmDialog2 on click; type 0 and every other type value reach the same
 * dismiss call, so the type has no effect on the outcome.
 */
package app.lottery.ui

import android.view.View
import dialog.ConfirmDialog2

class DialogDismissClickListener(private val dialog: ConfirmDialog2, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
