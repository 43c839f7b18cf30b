package app.pixel.fill

import android.animation.ValueAnimator

/** Base of the fill and ripple animators: a plain [ValueAnimator] they configure themselves. */
open class RectAnimatorBase : ValueAnimator()
