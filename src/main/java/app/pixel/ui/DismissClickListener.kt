/*
 * Closes the given CanvasSizeDialog on any click, whatever the type value.
 */
package app.pixel.ui

import android.view.View

class DismissClickListener(val dialog: CanvasSizeDialog, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
