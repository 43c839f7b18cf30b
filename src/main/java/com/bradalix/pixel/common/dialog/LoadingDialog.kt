/*
 * Shows a transparent loading dialog that the user cannot cancel; the progress indicator is hidden
 * when hideIndicator is true.
 */
package com.bradalix.pixel.common.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.bradalix.pixel.R

class LoadingDialog(context: Context, hideIndicator: Boolean) : Dialog(context, R.style.TransparentDialog) {

    init {
        val root = LayoutInflater.from(this.context).inflate(R.layout.layout_loading_main, null, false)

        root.findViewById<View>(R.id.progressbar).visibility = if (hideIndicator) View.GONE else View.VISIBLE

        setContentView(root)
        // Back presses and outside taps do not close it, so the code that shows it must also
        // dismiss it.
        setCancelable(false)
    }
}
