/*
 * Animator listener that drives an AnimatedOwner. In mode 0 each repeat steps the owner's entry
 * index; in mode 1 the end of the animation refreshes the owner and hands its resource to its
 * target. Any other pairing of mode and callback only calls the adapter's default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ModeAnimatorListener extends AnimatorListenerAdapter {

    // Selects which of the two callbacks this listener reacts to.
    public final byte mode;
    public final AnimatedOwner owner;

    public ModeAnimatorListener(AnimatedOwner r, byte b) {
        mode = b;
        this.owner = r;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (mode) {
            case 0:
                super.onAnimationRepeat(animator);
                // For example, with 10 entries, index 8 becomes (8 + 4) % 10 = 2. An empty entries
                // array makes the modulo throw.
                AnimatedOwner owner = this.owner;
                // Advance by four entries per repeat, wrapping around.
                owner.index = (owner.index + 4) % owner.config.entries.length;
                break;
            default:
                super.onAnimationRepeat(animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 1:
                super.onAnimationEnd(animator);
                AnimatedOwner owner = this.owner;
                owner.refresh();
                // A null target is skipped, so refresh still runs even when nothing receives the
                // resource.
                ViewDrawableTarget lastDrawableTarget = owner.target;
                if (lastDrawableTarget != null) {
                    lastDrawableTarget.onResourceReady((DrawableResource) owner.resource);
                    break;
                }
                break;
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }
}
