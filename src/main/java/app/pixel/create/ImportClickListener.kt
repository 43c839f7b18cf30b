/*
 * Handles taps on the import screen, and the constructor's action code picks the behaviour: 0
 * closes the hosting activity, 1 converts the fragment's processed bitmap, and any other value
 * scrolls the fragment's list next to the tapped item. Conversion shows a loading dialog and runs
 * PixelCallback in mode 1 on an io thread. It then passes the result to ImportObserver with action
 * 0 on the main thread. The fragment is read only at click time, so its processedBitmap, rootView
 * and recyclerView must be set before any tap.
 */
package app.pixel.create

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

import app.media.SafeToast

import app.dispatch.PixelCallback
import app.media.ImageUtils
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.business.create.imp.ImportFragment
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

class ImportClickListener(private val fragment: ImportFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.requireActivity().finish()

            1 -> {
                // Without a processed bitmap there is nothing to convert, so the tap only shows a
                // failure toast and returns before any dialog appears.
                if (fragment.processedBitmap == null) {
                    val app = App.instance
                    SafeToast.showToast(app, app, R.string.failed, 0)
                    return
                }
                val v = fragment.rootView!!
                // The view's context may be the activity itself or a wrapper around it
                val context = v.context
                // Only one level of ContextWrapper is unwrapped, so a more deeply wrapped context
                // falls to the null branch.
                val fromType: Activity? = if (context is Activity) {
                    context
                } else if ((context as ContextWrapper).baseContext is Activity) {
                    context.baseContext as Activity
                } else {
                    null
                }
                // ImportObserver with action 0 dismisses and clears ImageUtils.loadingDialog in
                // both onNext and onError, so the dialog stays up until conversion ends either
                // way.
                ImageUtils.showLoadingDialog(fromType!!, true)
                // The single emitted item only triggers the chain, and PixelCallback's mapped
                // result is what the observer receives.
                Observable.just("").subscribeOn(Schedulers.io()).map(
                    PixelCallback(
                        fragment,
                        1
                    )
                )
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        ImportObserver(
                            0,
                            fromType,
                            fragment
                        )
                    )
            }

            else -> {
                // The tapped item's adapter position is expected in its view tag.
                val posInput = view.tag as Int

                // The list scrolls one item beyond the tapped one, away from the selected index.
                // With selectedIndex 3, a tap on 5 scrolls to 6, and a tap on 2 or 3 scrolls to 1
                // or 2.
                if (posInput > fragment.selectedIndex) {
                    fragment.recyclerView!!.smoothScrollToPosition(posInput + 1)
                } else {
                    fragment.recyclerView!!.smoothScrollToPosition(posInput - 1)
                }
            }
        }
    }
}
