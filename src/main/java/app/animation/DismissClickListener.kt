/*
 * Click listener that closes the given palettes dialog; the mode value does not change what it
 * does.
 */
package app.animation

import android.view.View

class DismissClickListener(val dialog: PalettesDialog, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
