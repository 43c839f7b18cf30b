package paint

import android.view.View
import android.view.ViewGroup

/**
 * Runs once a guide bubble has faded in: it stays for a while, fades out and is taken off its
 * parent. Mode 0 is the hint guide, mode 1 the double-switch guide; mode 2 does the removal.
 */
class GuideAnimationEndTask(private val guideView: View, private val parent: ViewGroup, private val mode: Int) : Runnable {
    override fun run() {
        if (mode == 2) {
            parent.removeView(guideView)
            return
        }
        guideView.animate().alpha(0.0f).setStartDelay(3000L).setDuration(300L)
            .withEndAction(GuideAnimationEndTask(guideView, parent, 2)).start()
    }
}
