/*
 * Animation end listener that resets the owner's targetView to zero X translation, then has the
 * owner apply a zero translation with the captured offset and direction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TranslateEndListener extends AnimatorListenerAdapter {
    public final TranslationController owner;
    public final boolean forward;
    public final int offset;

    public TranslateEndListener(TranslationController owner, boolean forward, int offset) {
        super();
        this.owner = owner;
        this.forward = forward;
        this.offset = offset;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.owner.targetView.setTranslationX(0.0f);
        this.owner.applyTranslation(0.0f, this.offset, this.forward);
    }
}
