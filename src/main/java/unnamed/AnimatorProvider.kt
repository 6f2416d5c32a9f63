package unnamed

import android.animation.ValueAnimator

/** Hands out the animator that drives a view's animation. */
interface AnimatorProvider {
    fun getAnimator(): ValueAnimator
}
