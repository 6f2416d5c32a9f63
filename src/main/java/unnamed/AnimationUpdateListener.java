package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * Update listener of the text-scale transition (kind 6, the one TextScaleTransition creates):
 * each frame scales the text view by the animated value on both axes.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final TextView view;

    public AnimationUpdateListener(byte kind, TextView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float scale = (Float) animator.getAnimatedValue();
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
