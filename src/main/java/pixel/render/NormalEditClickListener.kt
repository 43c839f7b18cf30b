/*
 * Handles clicks in the normal editor, with the type picking what a click means. Type 0 handles
 * the tool bar: the clicked view is compared with each tool view of the fragment to choose tool 2,
 * 3, 4 or 6. Type 1 handles the hint tool. Any other type toggles the hint animation on the image
 * view, and the toggle state is kept in fragment.toolActive.
 */
package pixel.render

import android.view.View
import ui.PixelHintAnimator
import com.bradalix.pixel.R
import com.bradalix.pixel.business.edit.normal.EditNormalFragment
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.dialog.FillColorGuideDialog
import com.bradalix.pixel.common.dialog.VideoUnlockDialog
import com.bradalix.pixel.common.model.user.UserProxy

class NormalEditClickListener(private val fragment: EditNormalFragment,
        private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // Bucket, bomb and magic all follow the same steps with one id: try the guide,
                // select the tool, then offer the unlock dialog. A view that matches none of the
                // four does nothing.
                if (view == fragment.bucketToolView) {
                    val activity = fragment.requireActivity()
                    FillColorGuideDialog.tryToShowGuide(activity, 2)
                    fragment.selectTool(2)
                    fragment.tryShowUnlockDialog(2, 2)
                } else if (view == fragment.bombToolView) {
                    val activity = fragment.requireActivity()
                    FillColorGuideDialog.tryToShowGuide(activity, 3)
                    fragment.selectTool(3)
                    fragment.tryShowUnlockDialog(3, 3)
                } else if (view == fragment.magicToolView) {
                    val activity = fragment.requireActivity()
                    FillColorGuideDialog.tryToShowGuide(activity, 4)
                    fragment.selectTool(4)
                    fragment.tryShowUnlockDialog(4, 4)
                } else if (view == fragment.autoPaintToolView) {
                    val activity = fragment.requireActivity()
                    // Auto paint selects nothing while its guide is showing. After that it always
                    // selects tool 6, and it offers the unlock dialog only when no auto-paint uses
                    // are left, for example at a count of 0.
                    if (!FillColorGuideDialog.tryToShowGuide(activity, 6)) {
                        if (UserProxy.autoPaintCount <= 0) {
                            fragment.selectTool(6)
                            fragment.tryShowUnlockDialog(6, 6)
                        } else {
                            fragment.selectTool(6)
                        }
                    }
                }
            }
            1 -> {
                // With enhanced ads on and no hints left, the click opens the video unlock dialog
                // instead of selecting the hint tool.
                if (AppSetting.isEnhancedAD && UserProxy.hintCount <= 0) {
                    val activity = fragment.requireActivity()
                    VideoUnlockDialog.tryShowUnlockForTool(activity, 1,
                            false)
                } else {
                    fragment.selectTool(1)
                }
            }
            else -> {
                if (fragment.toolActive) {
                    val imageView = fragment.normalImageView
                    if (imageView != null) {
                        try {
                            val scale = imageView.currentScale
                            // 未初始化时 animator 为空，由 catch 恢复
                            val animator = if (imageView.isInitialized) PixelHintAnimator(imageView, scale) else null
                            animator!!.duration = 700
                            // The catch also covers exceptions from prepare or start, so the image
                            // view's animation state is reset whenever starting fails.
                            animator.prepare()
                            animator.canceled = false
                            animator.start()
                        } catch (e: Exception) {
                            imageView.resetAnimation()
                        }
                    }
                } else {
                    fragment.normalImageView?.cancelAnimation(null)
                }
                // The icon follows the flag's value before the flip at the end. A true flag has
                // just started the animation, so pause is shown; a false flag has just cancelled
                // it, so play is shown.
                if (fragment.toolActive) {
                    fragment.scaleImageView?.setImageResource(R.drawable.icon_pause)
                } else {
                    fragment.scaleImageView?.setImageResource(R.drawable.icon_play)
                }
                // The flag is flipped last, so successive clicks alternate between starting and
                // cancelling.
                fragment.toolActive = !fragment.toolActive
            }
        }
    }
}
