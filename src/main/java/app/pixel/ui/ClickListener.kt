/*
 * Handles clicks for two layouts chosen by type. Type 0 reads a canvas width and height from two
 * EditTexts and, when both are valid, builds a blank canvas off the main thread. Any other type
 * forwards the casts of first to fourth plus the view to u_2.a.
 */
package app.pixel.ui

import app.media.SafeToast
import android.view.View
import android.widget.EditText
import com.bradalix.pixel.App
import com.facebook.BlankCanvasFunction
import app.media.ImageUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.TrackGroup
import io.bidmachine.media3.ui.t_2
import io.bidmachine.media3.ui.u_2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

class ClickListener(
    val type: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val editText = first as EditText
                val editText2 = second as EditText
                val callback = third as CanvasSizeCallback
                val dialog = fourth as CanvasSizeDialog
                var width = 0
                var height: Int
                // If either parse fails, height becomes 0 and the range check below rejects the
                // input. For example, "50" and "abc" give 50×0 and show the toast.
                try {
                    width = Integer.parseInt(editText.text.toString())
                    height = Integer.parseInt(editText2.text.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                    height = 0
                }
                // Both sides must be 30 to 100 inclusive: 30×100 passes and 29×50 fails.
                if (width >= 30 && width <= 100 && height >= 30 && height <= 100) {
                    ImageUtils.showLoadingDialog(callback.activity, true)
                    // A single dummy item is mapped on the io scheduler by BlankCanvasFunction.
                    // The result reaches ExportObserver action 0 on the main thread, which
                    // dismisses the loading dialog shown just above.
                    Observable.just("")
                        .subscribeOn(Schedulers.io()).map(BlankCanvasFunction(width, height))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ExportObserver(callback.activity, 0))
                    // The size dialog closes at once, without waiting for the canvas to be built.
                    dialog.dismiss()
                } else {
                    val app = App.instance
                    SafeToast.showToast(app, app, 2131886340, 0)
                }
            }
            else -> u_2.a(first as u_2, second as Player, third as TrackGroup, fourth as t_2, view)
        }
    }
}
