/*
 * Offers a music file for download in a dialog, reporting progress and completion. Tapping the
 * button fades the button out and a progress bar in. When the button's fade ends, the button is
 * hidden and startDownloadMusic runs, with the bar receiving percent updates. On an error the
 * dialog closes with a toast. On completion it closes with a toast, then sets the music state and
 * posts a finish event only while isDismissed is false. Dismissing, by any route, sets isDismissed
 * and clears the download callback for the same URL.
 */
package com.bradalix.pixel.common.dialog

import app.media.SafeToast
import android.content.Context
import android.view.LayoutInflater
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.download.DownloadUtil
import com.bradalix.pixel.common.model.event.MusicDownloadFinishEvent
import com.bradalix.pixel.common.music.MusicManager
import com.liulishuo.filedownloader.BaseDownloadTask
import org.greenrobot.eventbus.EventBus

class DownloadMusicDialog(context: Context) : BaseDialog(context) {

    private val mRootView: ViewGroup
    /**
     * Set only by onSheetDismissed; read in the completion callback to decide whether to record
     * the music state and post the event.
     */
    private var isDismissed: Boolean = false

    init {
        setNeedShowAnim(false)
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_download_music, null) as ViewGroup
        val btn: Button = mRootView.findViewById(R.id.btn_download)
        val loadingPB = mRootView.findViewById<ProgressBar>(R.id.bottom_progressbar)

        // Fade the button out and the progress bar in, then start the download
        btn.setOnClickListener { view -> startLoadingAnimation(view, this, loadingPB) }
        setContentView(mRootView)
        resetDialogWidth()

        mRootView.findViewById<View>(R.id.dialog_close_iv).setOnClickListener { dismiss() }

        // A tap anywhere on the root view dismisses the dialog, not only a tap on the close icon.
        mRootView.setOnClickListener { dismiss() }
        setOnDismissListener { dialogInterface -> onSheetDismissed(this, dialogInterface) }
    }

    fun startDownloadMusic(progressBar: ProgressBar) {
        DownloadUtil.download("https://cdn.example/edit_bg.mp3", MusicManager.getMusicLocalFile(), object : DownloadUtil.DownloadListener() {

            override fun progress(result: BaseDownloadTask?, receivedBytes: Int, totalBytes: Int) {
                // Multiplying by 1.0 makes the division floating-point, so 512 of 2048 bytes gives
                // 0.25 * 100 = 25 instead of integer 0.
                progressBar.setProgress((receivedBytes * 1.0 / totalBytes * 100).toInt())
            }

            override fun error(result: BaseDownloadTask?, e: Throwable) {
                dismiss()
                SafeToast.showToast(App.instance, App.instance, R.string.download_error, 0)
            }

            override fun completed(result: BaseDownloadTask?) {
                progressBar.setProgress(100)
                SafeToast.showToast(App.instance, App.instance, R.string.download_finish, 0)
                // A failure in dismiss is only printed, so the state check and event below still
                // run.
                try {
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (!isDismissed) {
                    MusicManager.setMusicState(1001)
                    EventBus.getDefault().post(MusicDownloadFinishEvent())
                }
            }
        })
    }

    companion object {
        fun startLoadingAnimation(view: View?, dialog: DownloadMusicDialog, loadingPB: ProgressBar) {
            // The download starts from withEndAction, so it begins only after the 300 ms button
            // fade finishes; a null view throws here.
            view!!.animate().alpha(0f).setDuration(300L).withEndAction {
                showDownloadProgress(view, dialog, loadingPB)
            }.start()
            // The bar is made transparent before it becomes visible so it can fade in; the 200 ms
            // delay makes its fade overlap the last 100 ms of the button fade.
            loadingPB.alpha = 0f
            loadingPB.visibility = View.VISIBLE
            loadingPB.animate().alpha(1f).setStartDelay(200L).setDuration(300L).start()
        }

        fun onSheetDismissed(dialog: DownloadMusicDialog, dialogInterface: DialogInterface) {
            dialog.isDismissed = true
            // This URL must match the one passed to DownloadUtil.download in startDownloadMusic.
            DownloadUtil.clearCallback("https://cdn.example/edit_bg.mp3")
        }

        fun showDownloadProgress(view: View, dialog: DownloadMusicDialog, loadingPB: ProgressBar) {
            // GONE removes the faded button from layout, not just from sight.
            view.visibility = View.GONE
            dialog.startDownloadMusic(loadingPB)
        }
    }
}
