package app.cache

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.cardview.widget.CardView

/**
 * Moves the four jigsaw cards together: each frame sets the animated value as every card's margin.
 */
class CardMarginAnimator(
    val leftTop: CardView,
    val rightTop: CardView,
    val leftBottom: CardView,
    val rightBottom: CardView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val margin = animation.animatedValue as Int
        for (card in arrayOf(leftTop, rightTop, leftBottom, rightBottom)) {
            val params = card.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(margin, margin, margin, margin)
            card.layoutParams = params
        }
    }
}
