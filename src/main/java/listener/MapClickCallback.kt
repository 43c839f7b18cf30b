package listener

import com.bradalix.pixel.business.family.details.FamilyDetailsFragment

/**
 * A tap on the family map: the picture list slides out of the way, or back when it is hidden.
 */
class MapClickCallback(val fragment: FamilyDetailsFragment, val kind: Int) : Runnable {
    override fun run() {
        val container = fragment.containerLayout ?: return
        slidePanel(fragment, container.translationY != 0f)
    }

    companion object {
        /** Slides the picture list in ([show]) or down below the screen's edge. */
        fun slidePanel(fragment: FamilyDetailsFragment, show: Boolean) {
            val container = fragment.containerLayout ?: return
            fragment.animator?.cancel()
            val target = if (show) 0f else container.height.toFloat()
            fragment.animator = container.animate().translationY(target).setDuration(300)
            fragment.animator?.start()
        }
    }
}
