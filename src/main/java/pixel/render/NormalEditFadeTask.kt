/*
 * Runs the steps of the auto-paint flow as a chain of fades, with the type picking the step. Type
 * 0 fades in a progress container on the auto-paint layout and gives the layout a type-1 instance
 * of this task. Type 1 fades in the hint view and, when it ends, runs type 2. Type 2 hides the
 * overlay, clears the image view's dirty flag, restores a selected color and sets draw mode 5.
 */
package pixel.render

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.bradalix.pixel.business.edit.normal.EditNormalFragment
import com.bradalix.pixel.business.edit.normal.widget.NormalImageView

class NormalEditFadeTask(private val fragment: EditNormalFragment,
        private val imageView: NormalImageView, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // 自动涂色
                val layout = fragment.autoPaintLayout
                if (layout != null) {
                    val pixelImage = fragment.pixelImage!!
                    val fillColorView = fragment.normalImageView!!
                    // The layout receives the next step of the chain here; this task does not run
                    // it itself.
                    layout.paintRunnable = NormalEditFadeTask(fragment, imageView, 1)
                    val progressView = layout.container
                    if (progressView == null) {
                        // 首次显示时创建进度视图
                        val group = LayoutInflater.from(layout.context)
                                .inflate(2131558593, null, false) as ViewGroup?
                        layout.container = group
                        // The new container starts fully transparent so that the fade below goes
                        // from 0 to 1.
                        group?.alpha = 0.0F
                        layout.progressBar = layout.container?.findViewById<ProgressBar>(2131362499)
                        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT)
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                        layout.addView(layout.container, params)
                    } else {
                        // A reused container may have been hidden before, so its alpha and
                        // visibility are reset before it fades in again.
                        progressView.alpha = 0.0F
                        layout.container?.visibility = View.VISIBLE
                    }
                    // The progress bar starts at 0 on every run.
                    layout.progressBar?.progress = 0
                    // If inflation gave null, the ?. chain skips the fade, and its end action
                    // never runs.
                    layout.container?.animate()
                            ?.alpha(1.0F)
                            ?.setDuration(400L)
                            ?.withEndAction(androidx.room.ActionRunnable(pixelImage, 9, layout, fillColorView))
                            ?.start()
                }
            }
            1 -> {
                fragment.autoPaintHintView?.alpha = 0.0F
                fragment.autoPaintHintView?.visibility = View.VISIBLE
                fragment.autoPaintHintView?.animate()
                        ?.alpha(1.0F)
                        ?.setDuration(300L)
                        ?.withEndAction(NormalEditFadeTask(fragment, imageView, 2))
                        ?.start()
            }
            else -> {
                fragment.autoPaintOverlay?.visibility = View.GONE
                // This clears the dirty flag that NormalEditTask type 3 sets before auto paint.
                imageView.dirty = false
                fragment.colorAdapter?.let { adapter ->
                    if (adapter.selectedColor == null) {
                        // When no color is selected, the previous color is restored and the list
                        // is redrawn. If that color is also null, nothing is passed to the image
                        // view.
                        adapter.selectedColor = adapter.previousColor
                        adapter.notifyDataSetChanged()
                    }
                    val color = adapter.selectedColor
                    if (color != null) {
                        fragment.normalImageView?.updateSelectedColor(color)
                    }
                }
                fragment.normalImageView?.drawMode = 5
            }
        }
    }
}
