/*
 * On each animation frame, unboxes the animator's current value as a Float and passes it, with the
 * fixed value, to target.update; an animated value that is not a Float fails the cast.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ValueAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
   public final float value;
   public final AnimationTarget target;

   public ValueAnimatorUpdater(AnimationTarget target, float value) {
      this.target = target;
      this.value = value;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator it) {
      float v = (Float)it.getAnimatedValue();
      this.target.update(v, this.value);
   }
}
