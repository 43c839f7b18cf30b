/*
 * Offers an image option and, for non-3D works, a video option in a bottom sheet titled share or
 * download according to isShare. Both options use one listener, which passes the tapped view to
 * clickCallback and then closes the sheet. The caller tells the chosen option apart by that view.
 */
package com.bradalix.pixel.common.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bradalix.pixel.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class ShareOrDownloadDialog(
    var is3D: Boolean,
    var isShare: Boolean,
    var context: Activity,
    private var clickCallback: View.OnClickListener,
) {
    private val mRootView = LayoutInflater.from(context)
        .inflate(R.layout.dialog_share_download, null) as ViewGroup
    private val titleTV = mRootView.findViewById<TextView>(R.id.titleTV)
    private val imageBtn = mRootView.findViewById<View>(R.id.imageBtn)
    private val videoBtn = mRootView.findViewById<View>(R.id.videoBtn)


    fun show() {
        val bottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
        val str = if (isShare) R.string.share else R.string.download
        titleTV.text = mRootView.resources.getString(str)

        val listener = View.OnClickListener { v -> onOptionClick(this, bottomSheetDialog, v) }
        imageBtn.setOnClickListener(listener)
        videoBtn.setOnClickListener(listener)

        // 3D works offer no video option
        videoBtn.visibility = if (is3D) View.GONE else View.VISIBLE

        bottomSheetDialog.setContentView(mRootView)
        bottomSheetDialog.show()
    }

    companion object {
        /**
         * The caller's handler runs first, and the sheet is dismissed after it returns.
         */
        fun onOptionClick(dialog: ShareOrDownloadDialog, bottomSheetDialog: BottomSheetDialog, v: View?) {
            dialog.clickCallback.onClick(v)
            bottomSheetDialog.dismiss()
        }
    }

}
