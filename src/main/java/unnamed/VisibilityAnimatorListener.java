/*
 * An animator listener that acts only when an animation ends. Mode 0 hides the view, any other
 * mode leaves visibility unchanged, and the optional callback then runs. Cancel, repeat and start
 * only null-check the animator.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class VisibilityAnimatorListener implements Animator.AnimatorListener {
    public final int mode;
    public final View view;
    public final Function0 onEnd;

    public VisibilityAnimatorListener(int i, View view, Function0 function0) {
        this.mode = i;
        this.view = view;
        this.onEnd = function0;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        animator.getClass();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        animator.getClass();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        animator.getClass();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        animator.getClass();
        // 8 is View.GONE, so the view is hidden and takes no layout space. Animator also calls
        // onAnimationEnd after a cancel, so a cancelled animation hides the view too.
        if (this.mode == 0) {
            this.view.setVisibility(8);
        }
        Function0 callback = this.onEnd;
        // The callback is optional and runs after the visibility change.
        if (callback != null) {
            callback.invoke();
        }
    }
}
