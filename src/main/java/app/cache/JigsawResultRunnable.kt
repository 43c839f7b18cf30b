package app.cache

import com.bradalix.pixel.business.discover.jigsaw.JigsawResultActivity

/**
 * Runs when the jigsaw result has faded in; kind 0 plays the completion animation.
 */
class JigsawResultRunnable(val activity: JigsawResultActivity, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            activity.completeAnimation?.playAnimation()
        }
    }
}
