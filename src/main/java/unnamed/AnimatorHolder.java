/*
 * Keeps a ValueAnimator in a public, writable field together with a type byte, and hands that
 * animator back through the AnimatorProvider interface.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatorHolder implements AnimatorProvider {
    public ValueAnimator animator;
    public final byte type;

    public AnimatorHolder(byte type) {
        this.type = type;
    }

    @Override // unnamed.AnimatorProvider
    public final ValueAnimator getAnimator() {
        return this.type != 2 ? this.animator : this.animator;
    }
}
