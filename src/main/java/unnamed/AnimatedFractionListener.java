package unnamed;

import android.animation.ValueAnimator;

import kotlin.jvm.functions.Function1;

/**
 * Hands a float animator's current value to a callback on every frame.
 */
public final class AnimatedFractionListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final Function1 onValue;

    public AnimatedFractionListener(byte kind, Function1 onValue) {
        this.kind = kind;
        this.onValue = onValue;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        onValue.invoke((Float) animation.getAnimatedValue());
    }
}
