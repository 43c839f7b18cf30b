/*
 * Asks the user for a rating and, on request, starts the Google Play in-app review flow. create
 * returns a dialog only once, and only after at least three images are finished. show builds the
 * content and logs a show event. The button logs a goto event, closes the dialog and requests the
 * review flow.
 */
package com.bradalix.pixel.common.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.bradalix.pixel.R
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.analyze.Analyze
import com.google.android.play.core.review.ReviewManagerFactory
import app.ui2.UnfinishedImages
import java.lang.ref.SoftReference

class RateUsDialog(context: Activity) : BaseDialog(context) {

    var context: Activity

    init {
        this.context = context

        setNeedShowAnim(false)
    }

    /**
     * The layout is inflated and listeners are bound on each show, after super.show, so every show
     * gets fresh content.
     */
    override fun show() {
        super.show()
        val mRootView = LayoutInflater.from(this.context).inflate(R.layout.dialog_rate_us, null) as ViewGroup
        setContentView(mRootView)
        resetDialogWidth()

        mRootView.findViewById<Button>(R.id.btn_download).setOnClickListener { requestReviewOnClick(this, it) }
        mRootView.findViewById<View>(R.id.dialog_close_iv).setOnClickListener { dismiss() }
        Analyze.sendEvent("rate_us_dlg", "action", "show")
    }

    companion object {
        @JvmStatic
        fun requestReviewOnClick(dialog: RateUsDialog, view: View?) {
            dialog.dismiss()
            Analyze.sendEvent("rate_us_dlg", "action", "goto")
            // Start the Google Play in-app review flow
            val activity = SoftReference(dialog.context).get()
            if (activity != null) {
                val manager = ReviewManagerFactory.create(activity)
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        manager.launchReviewFlow(dialog.context, task.result)
                    }
                }
            }
        }

        /**
         * Returns null when the flag is already set or fewer than three images are finished; with
         * two finished, null is returned and the flag stays unset, so a later call can still
         * succeed. The flag is written when the dialog is created, whether or not the caller shows
         * it.
         */
        fun create(activity: Activity): RateUsDialog? {
            if (AppSetting.getKV().getBoolean("KEY_SHOW_RATE_US_DLG", false)) {
                return null
            }
            val finishedNum = UnfinishedImages.finishedImages.size.toInt()
            if (finishedNum < 3) {
                return null
            }
            AppSetting.getKV().putBoolean("KEY_SHOW_RATE_US_DLG", true)
            val dialog = RateUsDialog(activity)
            return dialog
        }
    }

}
